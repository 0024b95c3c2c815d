/*
 * Reports an SmsRequest navigation item, then takes the account ID from the SMS request view
 * model's current UI state and passes a SendSmsContinuation for it to A7.e_2.u.
 */
package app.account.ui;

import app.model.NavigationItem;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

// Runs the optional callback, reports the SMS request event and sends the SMS for the entered account.
public final class ScreenLaunchHandler implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    public final KFunction onNavigate;
    public final SmsRequestViewModel viewModel;

    public ScreenLaunchHandler(SoftwareKeyboardController keyboardController, KFunction onNavigate, SmsRequestViewModel viewModel) {
        this.onStartCallback = onStartCallback; this.launchAction = launchAction; this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Hiding the keyboard is skipped when no controller was supplied.
        if (keyboardController != null) { keyboardController.hide(); }
        ((Function1) onNavigate).invoke(new NavigationItem.SmsRequest());
        SmsRequestViewModel vm = viewModel;
        // The ID is read at call time, so the latest value entered before the tap is used.
        String accountId = ((SmsRequestViewState) vm.uiState.getValue()).accountId;
        A7.e_2.u(androidx.lifecycle.M_2.a(vm), null, null, new SendSmsContinuation(vm, accountId, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
