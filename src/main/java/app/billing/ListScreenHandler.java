package app.billing;

import b7.A_2;

/**
 * Holds the arguments for one BillingDataContent call; the second callback argument is unused.
 */
public final class ListScreenHandler implements o7.p_2 {
    public final f0.h_2 host;

    public final app.model2.LoadState state;

    public final o7.l_2 onStart;

    public final o7.l_2 onStop;

    public final int flags;

    public final int mode;

    public ListScreenHandler(f0.h_2 host, app.model2.LoadState state, o7.l_2 onStart, o7.l_2 onStop, int flags, int mode) {
        this.host = host;
        this.state = state;
        this.onStart = onStart;
        this.onStop = onStop;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // flags | 1 sets bit 0 whatever was stored, so a stored 2 is passed in as 3.
        BillingScreenKt.BillingDataContent(this.host, this.state, this.onStart, this.onStop, (T.i_2) obj, w0.c_2.p(this.flags | 1), this.mode);
        return A_2.a;
    }
}
