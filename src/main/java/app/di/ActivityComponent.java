package app.di;

public final class ActivityComponent extends BaseActivityComponent {
    public final AppComponent component;
    /**
     * Built once in the constructor. Every b call reads from it.
     */
    public final Z6.c_2<Q6.a_2> cache;
    public final ActivityComponent self = this;

    public ActivityComponent(AppComponent component) {
        this.component = component;
        cache = Z6.a_2.a(new ObjectFactory<>());
    }

    @Override
    public final ComponentPair a() {
        // Passes itself as the owner, so the pair points back to this component.
        ActivityComponent self2 = self;
        return new ComponentPair(component, self2);
    }

    @Override
    public final Q6.a_2 b() {
        return cache.get();
    }

    public static final class ObjectFactory<T> implements Z6.c_2<T> {
        @Override
        public final T get() {
            return (T) new U6.f_2();
        }
    }
}
