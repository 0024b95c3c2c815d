package app.account.ui;

// Composes SmsLoginScreenKt.SmsLoginScreenContainer with the captured arguments.
public final class ComposeScreenFunction implements o7.Function2 {
    public final f0.h_2 composerHolder; public final SmsLoginViewModel viewModel;
    public final LoginNavigation navigation; public final String accountId;
    public final int changed; public final int defaultFlags;

    public ComposeScreenFunction(f0.h_2 composerHolder, SmsLoginViewModel viewModel,
            LoginNavigation navigation, String accountId,
            int changed, int defaultFlags) {
        this.composerHolder = composerHolder; this.viewModel = viewModel;
        this.navigation = navigation; this.accountId = accountId;
        this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // Arguments are passed through unchanged; the low bit is set on changed, as Compose
        // expects for a restarted group.
        SmsLoginScreenKt.SmsLoginScreenContainer(composerHolder, viewModel, navigation, accountId,
            (T.i_2) composer, w0.c_2.p(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
