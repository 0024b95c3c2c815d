/*
 * Adapts a two-argument callback into one call to BillingScreen, replaying the host modifier, view
 * state, four callbacks, params, result callback, directions and the two ints stored at
 * construction.
 */
package app.billing;

import D7.O_2;

import b7.A_2;

public final class ScreenHandler implements o7.p_2 {
    public final f0.h_2 host;

    public final BillingViewState state;

    public final o7.a_2 onStart;

    public final o7.a_2 onStop;

    public final o7.a_2 onRetry;

    public final o7.a_2 onCancel;

    public final O_2 params;

    public final o7.l_2 onResult;

    public final BillingDirections owner;

    public final int flags;

    public final int mode;

    /**
     * Each argument is stored as given with no checks, so a null reaches BillingScreen unchanged.
     */
    public ScreenHandler(f0.h_2 host, BillingViewState state, o7.a_2 onStart, o7.a_2 onStop, o7.a_2 onRetry, o7.a_2 onCancel, O_2 params, o7.l_2 onResult, BillingDirections owner, int flags, int mode) {
        this.host = host;
        this.state = state;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.params = params;
        this.onResult = onResult;
        this.owner = owner;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The argument order here has to match BillingScreen's parameters; the first invoke
        // argument is cast to T.i_2, the second is ignored, and flags gets bit 0 set, so 8 becomes
        // 9.
        BillingScreenKt.BillingScreen(this.host, this.state, this.onStart, this.onStop, this.onRetry, this.onCancel, this.params, this.onResult, this.owner, (T.i_2) obj, w0.c_2.p(this.flags | 1), this.mode);
        return A_2.a;
    }
}
