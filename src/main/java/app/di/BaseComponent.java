package app.di;

/**
 * Joins the activity-level component interfaces into one type.
 */
public abstract class BaseComponent
        implements MainActivityInjector,
                U6.a_2,
                U6.e_2,
                Y6.a_2 {}
