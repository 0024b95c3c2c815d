package app.di;

/**
 * Joins the interfaces that an activity component has to implement.
 */
public abstract class BaseActivityComponent
    implements R6.a_2,
            V6.a_2.a_3,
            V6.c_2.c_3,
            Y6.a_2 {}
