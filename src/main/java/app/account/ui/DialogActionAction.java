/*
 * Runs two steps in a fixed order chosen by kind. The target and extra are cast separately in each
 * branch, so they must match the kind supplied.
 */
package app.account.ui;

import app.model.NavigationItem;
import app.ui.appinfo.AppInfoCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind 0: navigates to the unsubscribe login and runs the extra action; otherwise opens the company page.
public final class DialogActionAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Takes the target first and the kind second, unlike BrowserNavigationAction and
     * ExternalLinkAction, which take the kind first.
     */
    public DialogActionAction(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            ((LoginDirections) target).navigateToUnsubscribeUserLogin.invoke();
            ((Function0) extra).invoke();
        } else {
            // The app info item with this fixed label is passed to the target callback before the
            // extra's onCompany runs.
            NavigationItem.AppInfoItem navItem = new NavigationItem.AppInfoItem("運営会社");
            ((Function1) target).invoke(navItem);
            ((AppInfoCallbacks) extra).onCompany.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
