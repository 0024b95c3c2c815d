package app.account.ui;

import app.model2.NavigationItem;
import app.nifty.webview.DrawerTab;

// kind 0: reports the resend event and runs the action; otherwise passes the drawer tab to the callback.
public final class DialogActionRunner implements o7.Function0 {
    public final int kind;
    public final o7.Function1 callback;
    public final Object action;

    public DialogActionRunner(o7.Function1 callback, Object action, int kind) {
        this.kind = kind; this.callback = callback; this.action = action;
    }

    @Override
    public final Object invoke() {
        // The resend event is reported before the held action runs.
        if (kind == 0) {
            callback.invoke(new NavigationItem.SmsResend());
            ((o7.Function0) action).invoke();
        } else {
            // For other kinds the held action must be a DrawerTab.
            callback.invoke((DrawerTab) action);
        }
        return b7.Unit.INSTANCE;
    }
}
