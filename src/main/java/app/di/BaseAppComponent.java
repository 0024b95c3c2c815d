package app.di;

/**
 * Joins the interfaces that the app component has to implement.
 */
public abstract class BaseAppComponent implements AppComponent2, V6.c_2.a_2, Y6.a_2 {}
