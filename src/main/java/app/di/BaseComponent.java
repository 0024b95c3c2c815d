/*
 * Gathers the interfaces of the per-activity component; ComponentBindings extends it, and
 * ActivityInjector casts the component to MainActivityInjector, one of these interfaces, to inject
 * MainActivity.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent
        implements dagger.hilt.android.components.ActivityComponent,
                MainActivityInjector,
                DefaultViewModelFactories.ActivityEntryPoint,
                HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                GeneratedComponent {}
