/*
 * ComponentBindings hands out this builder, which carries the app and retained components and
 * turns them into a new ModuleBindings on each build call.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ComponentHolder implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final ActivityComponent retainedComponent;

    public ComponentHolder(AppComponent component, ActivityComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Neither this nor viewModelLifecycle keeps its argument; both return this so the calls chain
     * before build, and build only uses the two components.
     */
    @Override
    public ComponentHolder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ComponentHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ModuleBindings(component, retainedComponent);
    }
}
