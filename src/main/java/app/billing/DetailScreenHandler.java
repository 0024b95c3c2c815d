/*
 * Adapts a two-argument callback into a single call to BillingSummary, replaying the billing
 * state, the two click callbacks and the ints captured at construction.
 */
package app.billing;

import b7.A_2;

public final class DetailScreenHandler implements o7.p_2 {
    public final app.model.LoadState billing;

    public final o7.l_2 onUrlClick;

    public final o7.l_2 onItemClick;

    public final int flags;

    public final int mode;

    public DetailScreenHandler(app.model.LoadState billing, o7.l_2 onUrlClick, o7.l_2 onItemClick, int flags, int mode) {
        this.host = billing;
        this.onStart = onUrlClick;
        this.onStop = onItemClick;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The first argument is cast to T.i_2 and passed through, and the second is unused; bit 0
        // of flags is always set, so 4 becomes 5.
        BillingScreenKt.BillingSummary(this.host, this.onStart, this.onStop, (T.i_2) obj, w0.c_2.p(this.flags | 1), this.mode);
        return A_2.a;
    }
}
