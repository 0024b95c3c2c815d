package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The activity-retained component: it keeps the retained lifecycle and builds the activity
 * components.
 */
public final class ActivityComponent extends BaseActivityComponent {
    public final AppComponent component;
    /**
     * Built once in the constructor. Every getActivityRetainedLifecycle call reads from it.
     */
    public final Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    public ActivityComponent(AppComponent component) {
        this.component = component;
        retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleFactory<>());
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // Passes itself as the owner, so the builder points back to this component.
        return new ComponentPair(component, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }

    public static final class RetainedLifecycleFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
