package app.account.ui;

import app.model.NavigationItem;
import F0.E1;

// Runs the optional callback, reports the SMS request event and sends the SMS for the entered account.
public final class ScreenLaunchHandler implements o7.Function0 {
    public final E1 onStartCallback;
    public final v7.c_2 launchAction;
    public final SmsRequestViewModel viewModel;

    public ScreenLaunchHandler(E1 onStartCallback, v7.c_2 launchAction, SmsRequestViewModel viewModel) {
        this.onStartCallback = onStartCallback; this.launchAction = launchAction; this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The callback is optional and runs before the event is reported.
        if (onStartCallback != null) { onStartCallback.b(); }
        ((o7.Function1) launchAction).invoke(new NavigationItem.SmsRequest());
        SmsRequestViewModel vm = viewModel;
        String accountId = ((SmsRequestViewState) vm.uiState.getValue()).accountId;
        // The SMS is sent in the view model's scope for the account ID in the state at tap time.
        A7.e_2.u(androidx.lifecycle.M_2.a(vm), null, null, new SendSmsContinuation(vm, accountId, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
