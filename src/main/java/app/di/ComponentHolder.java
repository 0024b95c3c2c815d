package app.di;

/**
 * Holds the two components given to it.
 */
public final class ComponentHolder {
    public final AppComponent component;
    public final ActivityComponent owner;

    public ComponentHolder(AppComponent component, ActivityComponent owner) {
        this.component = component;
        this.owner = owner;
    }
}
