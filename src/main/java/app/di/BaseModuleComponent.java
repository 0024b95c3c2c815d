package app.di;

/**
 * Joins the interfaces for the provider map of the ViewModel factory.
 */
public abstract class BaseModuleComponent implements U6.c_2.d_2, Y6.a_2 {}
