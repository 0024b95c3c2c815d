/*
 * Adapts a two-argument callback into one call to BillingDataContent, replaying the modifier, the
 * billing data, the two click callbacks and the ints captured at construction.
 */
package app.billing;

import b7.A_2;

public final class ListScreenHandler implements o7.p_2 {
    public final f0.h_2 modifier;

    public final app.model.LoadState billingData;

    public final o7.l_2 onUrlClick;

    public final o7.l_2 onItemClick;

    public final int flags;

    public final int mode;

    public ListScreenHandler(f0.h_2 modifier, app.model.LoadState billingData, o7.l_2 onUrlClick, o7.l_2 onItemClick, int flags, int mode) {
        this.host = modifier;
        this.state = billingData;
        this.onStart = onUrlClick;
        this.onStop = onItemClick;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Only the first argument is used, cast to T.i_2; flags always reaches c_2.p with its
        // lowest bit set, so 6 becomes 7 while 7 stays 7.
        BillingScreenKt.BillingDataContent(this.host, this.state, this.onStart, this.onStop, (T.i_2) obj, w0.c_2.p(this.flags | 1), this.mode);
        return A_2.a;
    }
}
