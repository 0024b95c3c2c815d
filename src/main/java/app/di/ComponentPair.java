package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the app component together with the activity component that created it.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent component;
    public final ActivityComponent owner;

    public ComponentPair(AppComponent component, ActivityComponent owner) {
        this.component = component;
        this.owner = owner;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return new ComponentBindings(component, owner);
    }
}
