package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Base activity that owns its dependency component and provides the ViewModel factory.
public abstract class InjectingActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectingActivity() {
        // Registered in the constructor so it is in place before the first context is delivered.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Builds the factory from this activity's keys and holder on top of the default factory
        // from super.
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile, so a second thread never sees a
        // half-built manager, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state step runs only when the application also provides components.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The retained holder gets this activity's creation extras only when it is empty, so
            // a value kept from earlier survives recreation.
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Does nothing when onCreate skipped the saved-state step.
        getComponentManager().clearSavedStateHandleHolders();
    }
}
