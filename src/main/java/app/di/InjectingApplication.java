/*
 * Holds the application's component manager and hands its component out through
 * generatedComponent; InjectingActivity's onCreate checks the application for this interface
 * before its saved-state step.
 */
package app.di;

import android.app.Application;

import com.calralix.nifapp.android.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

// Base application that injects itself once before startup continues.
public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The manager gets a factory, not a component, so the AppComponent, built with this
     * application as its context module, is created only when the manager asks for it.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(this))
    );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements MainApplicationInjector
            // and this object is a MainApplication.
            MainApplicationInjector injector = (MainApplicationInjector) componentManager.generatedComponent();
            injector.injectMainApplication((MainApplication) this);
        }

        // Runs after injection, so injected fields are already set when the framework's onCreate
        // runs.
        super.onCreate();
    }
}
