package app.account.ui;

import app.model.NavigationItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Reports the login screen event and navigates to the forgotten-ID screen.
public final class LoginAction implements Function0<kotlin.Unit> {
    public final Function1<NavigationItem, kotlin.Unit> callback;
    public final SmsRequestCallbacks callbacks;

    public LoginAction(Function1<NavigationItem, kotlin.Unit> callback, SmsRequestCallbacks callbacks) {
        this.callback = callback; this.callbacks = callbacks;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The event is reported before navigation.
        callback.invoke(new NavigationItem.ForgetID("ログイン"));
        callbacks.getNavigateToIdForget().invoke();
        return kotlin.Unit.INSTANCE;
    }
}
