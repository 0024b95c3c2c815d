package app.account.ui;

// Stores the entered text in the login view state.
public final class EmailInputHandler implements o7.Function1 {
    public final LoginViewModel viewModel;

    public EmailInputHandler(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        String value = (String) arg;
        p7.Intrinsics.f("it", value);
        LoginViewModel vm = viewModel;
        LoginViewState cur = (LoginViewState) vm.state.getValue();
        // Only the second field is replaced with the entered text; the flags are reset to false.
        vm.state.setValue(LoginViewState.copy(cur, null, value, false, false, false, false, false, 125));
        return kotlin.Unit.INSTANCE;
    }
}
