package home;

import M.n1_2;

/**
 * Launches HomeScreenContinuation in the given scope each time it is invoked; nothing prevents
 * overlapping launches.
 */
public final class ScopedLauncher implements o7.a_2 {
    public final A7.G_2 scope;
    public final o7.l_2 callback;
    public final n1_2 state;

    public ScopedLauncher(A7.G_2 scope, o7.l_2 callback, n1_2 state) {
        this.scope = scope;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object b() {
        A7.e_2.u(this.scope, null, null, new HomeScreenContinuation(this.callback, this.state, null), 3);
        return b7.A_2.a;
    }
}
