package app.account.ui;

// Composes SmsLoginScreenKt.SmsLoginScreen with the captured arguments.
public final class ScreenComposeFunctionWithDialog implements o7.Function2 {
    public final f0.h_2 composerHolder; public final SmsLoginViewState viewState;
    public final o7.Function1 onAccountIdChanged; public final o7.Function0 onLoginClick;
    public final o7.Function0 onForgetIdClick; public final D7.O_2 eventFlow;
    public final o7.Function1 onDialogResult;
    public final LoginNavigation navigation;
    public final int changed; public final int defaultFlags;

    public ScreenComposeFunctionWithDialog(f0.h_2 composerHolder, SmsLoginViewState viewState,
            o7.Function1 onAccountIdChanged, o7.Function0 onLoginClick,
            o7.Function0 onForgetIdClick, D7.O_2 eventFlow,
            o7.Function1 onDialogResult, LoginNavigation navigation,
            int changed, int defaultFlags) {
        this.composerHolder = composerHolder; this.viewState = viewState;
        this.onAccountIdChanged = onAccountIdChanged; this.onLoginClick = onLoginClick;
        this.onForgetIdClick = onForgetIdClick; this.eventFlow = eventFlow;
        this.onDialogResult = onDialogResult; this.navigation = navigation;
        this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The low bit is set on changed before forwarding, as Compose expects for a restarted
        // group; the other arguments pass through unchanged.
        SmsLoginScreenKt.SmsLoginScreen(composerHolder, viewState, onAccountIdChanged, onLoginClick,
            onForgetIdClick, eventFlow, onDialogResult, navigation,
            (T.i_2) composer, w0.c_2.p(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

}
