package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent extends BaseActivityComponent {
    public final AppComponent component;
    /**
     * Built once in the constructor. Every getActivityRetainedLifecycle call reads from it.
     */
    public final Provider<ActivityRetainedLifecycle> cache;
    public final ActivityComponent self = this;

    public ActivityComponent(AppComponent component) {
        this.component = component;
        cache = DoubleCheck.provider(new ObjectFactory<>());
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // Passes itself as the owner, so the pair points back to this component.
        ActivityComponent self2 = self;
        return new ComponentPair(component, self2);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return cache.get();
    }

    public static final class ObjectFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
