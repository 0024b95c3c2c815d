package app.account.ui;

import app.model2.NavigationItem;

// Reports the login screen event and navigates to the forgotten-ID screen.
public final class LoginAction implements o7.Function0 {
    public final o7.Function1 callback;
    public final SmsRequestCallbacks callbacks;

    public LoginAction(o7.Function1 callback, SmsRequestCallbacks callbacks) {
        this.callback = callback; this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // The event is reported before navigation.
        callback.invoke(new NavigationItem.ForgetID("ログイン"));
        callbacks.navigateToIdForget.invoke();
        return b7.Unit.INSTANCE;
    }
}
