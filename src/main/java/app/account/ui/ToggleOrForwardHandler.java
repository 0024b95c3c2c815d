package app.account.ui;

// kind 0: stores the boolean in the login view state; otherwise forwards the string to the callback.
public final class ToggleOrForwardHandler implements o7.Function1 {
    public final int kind;
    public final Object target;

    public ToggleOrForwardHandler(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            boolean value = (Boolean) arg;
            D7.a0_2 state = ((LoginViewModel) target).state;
            LoginViewState cur = (LoginViewState) state.getValue();
            // Stores the boolean in the third field; the other flags are reset to false.
            state.setValue(LoginViewState.copy(cur, null, null, value, false, false, false, false, 123));
        } else {
            p7.Intrinsics.f("it", (String) arg);
            ((o7.Function1) target).invoke((String) arg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
