package app.di;

/**
 * Holds the app component together with the activity component that created it.
 */
public final class ComponentPair {
    public final AppComponent component;
    public final ActivityComponent owner;

    public ComponentPair(AppComponent component, ActivityComponent owner) {
        this.component = component;
        this.owner = owner;
    }
}
