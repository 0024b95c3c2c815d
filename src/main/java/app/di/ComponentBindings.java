package app.di;

import E0.E_2;

/**
 * Lists the ViewModel keys for this activity and pairs them with a holder of the same two
 * components.
 */
public final class ComponentBindings extends BaseComponent {
    public final AppComponent component;
    public final ActivityComponent owner;

    public ComponentBindings(AppComponent component, ActivityComponent owner) {
        this.component = component;
        this.owner = owner;
    }

    @Override
    public final U6.b_2 a() {
        Z6.b_2 bindings = b();
        ComponentHolder holder = c();
        return new U6.b_2(bindings, holder);
    }

    // Keys of the ViewModels that can be created in this component
    @Override
    public final Z6.b_2 b() {
        // The size 14 must match the number of keys added below.
        E_2.h("expectedSize", 14);
        O4.f_2.a_2 all = new O4.f_2.a_2<>(14);
        // This key list must match the keys in ModuleBindings.a one for one. A key that is in only
        // one of the two lists gives a ViewModel with no matching entry.
        all.b("w6.n", Boolean.TRUE);
        all.b("y6.j", Boolean.TRUE);
        all.b("z6.v", Boolean.TRUE);
        all.b("B6.D0", Boolean.TRUE);
        all.b("D6.v", Boolean.TRUE);
        all.b("t6.r0", Boolean.TRUE);
        all.b("F6.o", Boolean.TRUE);
        all.b("H6.u", Boolean.TRUE);
        all.b("D6.Q", Boolean.TRUE);
        all.b("D6.g0", Boolean.TRUE);
        all.b("I6.w", Boolean.TRUE);
        all.b("J6.v", Boolean.TRUE);
        all.b("K6.o", Boolean.TRUE);
        all.b("L6.k", Boolean.TRUE);
        return new Z6.b_2<>(all.a());
    }

    @Override
    public final ComponentHolder c() {
        // The holder gets the same owner this object was built with.
        ActivityComponent act = owner;
        return new ComponentHolder(component, act);
    }

    public static final class BindingConstants {
        public static final int index = 0;
    }
}
