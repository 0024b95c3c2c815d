/*
 * Reports an SmsLogin navigation item through onNavigate, called as a Function1. It then reads the
 * account ID and one-time password from the view model's current UI state and hands them to a new
 * LoginWithOtpCoroutine.
 */
package app.account.ui;

import app.model.NavigationItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.reflect.KFunction;

// Runs the optional callback, reports the SMS login event and starts the login with the entered code.
public final class ScreenLaunchAction implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    /**
     * KFunction has no invoke of its own, so the field is cast to Function1 when the item is
     * reported.
     */
    public final KFunction onNavigate;
    public final SmsLoginViewModel viewModel;

    public ScreenLaunchAction(SoftwareKeyboardController keyboardController, KFunction onNavigate, SmsLoginViewModel viewModel) {
        this.onStartCallback = onStartCallback;
        this.launchAction = launchAction;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        if (onStartCallback != null) {
            keyboardController.hide();
        }
        ((Function1) onNavigate).invoke(new NavigationItem.SmsLogin());
        SmsLoginViewModel vm = viewModel;
        // Both values are read from uiState at the moment of the call, so text typed after this
        // point does not reach the login.
        SmsLoginViewState state = (SmsLoginViewState) vm.uiState.getValue();
        String accountId = state.accountId;
        String otp = ((SmsLoginViewState) vm.uiState.getValue()).otpPassword;
        A7.e_2.u(androidx.lifecycle.M_2.a(vm), null, null, new LoginWithOtpCoroutine(vm, accountId, otp, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
