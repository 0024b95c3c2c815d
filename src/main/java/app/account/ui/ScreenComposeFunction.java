package app.account.ui;

// Composes LoginScreenKt.LoginScreen with the captured arguments.
public final class ScreenComposeFunction implements o7.Function2 {
    /**
     * Captured arguments are passed through unchanged on every recomposition of LoginScreen.
     */
    public final f0.h_2 composerHolder; public final LoginViewState viewState;
    public final o7.Function1 onAccountIdChanged; public final o7.Function1 onPasswordChanged;
    public final o7.Function1 onVisibilityToggled; public final o7.Function0 onLoginClick;
    public final o7.Function0 onForgetIdClick; public final D7.O_2 eventFlow;
    public final o7.Function1 onDialogResult; public final SmsRequestCallbacks callbacks;
    public final int changed; public final int defaultFlags;

    public ScreenComposeFunction(f0.h_2 composerHolder, LoginViewState viewState,
            o7.Function1 onAccountIdChanged, o7.Function1 onPasswordChanged,
            o7.Function1 onVisibilityToggled, o7.Function0 onLoginClick,
            o7.Function0 onForgetIdClick, D7.O_2 eventFlow,
            o7.Function1 onDialogResult, SmsRequestCallbacks callbacks,
            int changed, int defaultFlags) {
        this.composerHolder = composerHolder; this.viewState = viewState;
        this.onAccountIdChanged = onAccountIdChanged; this.onPasswordChanged = onPasswordChanged;
        this.onVisibilityToggled = onVisibilityToggled; this.onLoginClick = onLoginClick;
        this.onForgetIdClick = onForgetIdClick; this.eventFlow = eventFlow;
        this.onDialogResult = onDialogResult; this.callbacks = callbacks;
        this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // The low bit is set on changed before forwarding, as Compose expects for a restarted
        // group; defaultFlags passes through as is.
        LoginScreenKt.LoginScreen(composerHolder, viewState, onAccountIdChanged, onPasswordChanged,
            onVisibilityToggled, onLoginClick, onForgetIdClick, eventFlow, onDialogResult, callbacks,
            (T.i_2) composer, w0.c_2.p(changed | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
