package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the app component together with the retained component that created it.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent component;
    public final RetainedComponent retainedComponent;

    public ActivityComponentBuilderImpl(AppComponent component, RetainedComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return new ActivityComponentImpl(component, retainedComponent);
    }
}
