package app.account.ui;

import app.model.NavigationItem;
import app.nifty.webview.DrawerTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind 0: reports the resend event and runs the action; otherwise passes the drawer tab to the callback.
public final class DialogActionRunner implements Function0<kotlin.Unit> {
    public final int kind;
    public final Function1 callback;
    public final Object action;

    public DialogActionRunner(Function1 callback, Object action, int kind) {
        this.kind = kind; this.callback = callback; this.action = action;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The resend event is reported before the held action runs.
        if (kind == 0) {
            callback.invoke(new NavigationItem.SmsResend());
            ((Function0<?>) action).invoke();
        } else {
            // For other kinds the held action must be a DrawerTab.
            callback.invoke((DrawerTab) action);
        }
        return kotlin.Unit.INSTANCE;
    }
}
