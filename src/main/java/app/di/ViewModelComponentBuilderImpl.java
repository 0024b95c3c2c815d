package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the two components given to it.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final RetainedComponent retainedComponent;

    public ViewModelComponentBuilderImpl(AppComponent component, RetainedComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(component, retainedComponent);
    }
}
