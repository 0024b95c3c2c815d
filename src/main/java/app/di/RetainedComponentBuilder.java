/*
 * Builds a new ActivityComponent from the AppComponent passed to the constructor. The holder
 * setter returns this builder so calls can chain, but it does not store the holder.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component of the app component that created it.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public RetainedComponentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call makes a fresh ActivityComponent over the same app component.
        return new ActivityComponent(component);
    }
}
