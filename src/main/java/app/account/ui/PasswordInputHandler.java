/*
 * Takes the typed text and writes it into the login view model's state flow.
 */
package app.account.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Stores the entered text in the login view state.
public final class PasswordInputHandler implements Function1 {
    public final LoginViewModel viewModel;

    public PasswordInputHandler(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        String value = (String) arg;
        // Null text throws here, before the state is touched.
        Intrinsics.checkNotNullParameter(value, "it");
        LoginViewModel vm = viewModel;
        LoginViewState cur = (LoginViewState) vm.state.getValue();
        // The new state is a copy of the current one with the text as the second value after the
        // current state. The flow's value is replaced, not mutated.
        vm.state.setValue(LoginViewState.copy(cur, null, value, false, false, false, false, false, 125));
        return kotlin.Unit.INSTANCE;
    }
}
