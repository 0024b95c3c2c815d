/*
 * ActivityComponent.activityComponentBuilder returns this builder, whose build turns the stored
 * pair of components into a new ComponentBindings on each call.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the app component together with the retained component that created it.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent component;
    public final ActivityComponent retainedComponent;

    public ComponentPair(AppComponent component, ActivityComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    /**
     * The activity is not stored; returning this lets the call chain into build.
     */
    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return new ComponentBindings(component, retainedComponent);
    }
}
