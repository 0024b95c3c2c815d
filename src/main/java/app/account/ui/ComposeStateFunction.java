package app.account.ui;

// Composes LoginScreenKt.LoginScreenContainer with the captured arguments.
public final class ComposeStateFunction implements o7.Function2 {
    public final f0.h_2 composerHolder; public final LoginViewModel viewModel;
    public final SmsRequestCallbacks callbacks;
    public final int changed; public final int defaultFlags;

    public ComposeStateFunction(f0.h_2 composerHolder, LoginViewModel viewModel,
            SmsRequestCallbacks callbacks, int changed, int defaultFlags) {
        this.composerHolder = composerHolder; this.viewModel = viewModel;
        this.callbacks = callbacks; this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The low bit is set on changed before forwarding, as Compose expects for a restarted
        // group; arguments are passed unchanged.
        LoginScreenKt.LoginScreenContainer(composerHolder, viewModel, callbacks,
            (T.i_2) composer, w0.c_2.p(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
