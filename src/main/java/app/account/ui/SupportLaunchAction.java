/*
 * Two actions chosen by kind, each of which reports a navigation item through the target before
 * acting. The owner is cast to SmsLoginViewModel for kind 0 and to DrawerDirections otherwise.
 */
package app.account.ui;

import app.model.NavigationItem;
import app.nifty.webview.DrawerDirections;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Function;

// kind 0: resends the SMS code; otherwise opens the Q&A page from the drawer.
public final class SupportLaunchAction implements Function0 {
    public final int kind;
    public final Function target;
    public final Object owner;

    public SupportLaunchAction(Function target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            ((Function1) target).invoke(new NavigationItem.SmsResend());
            SmsLoginViewModel vm = (SmsLoginViewModel) owner;
            // The account ID comes from the view model's current UI state, read at tap time, and
            // goes into a new SendSmsCoroutine.
            String accountId = ((SmsLoginViewState) vm.uiState.getValue()).accountId;
            A7.e_2.u(androidx.lifecycle.M_2.a(vm), null, null, new SendSmsCoroutine(vm, accountId, null), 3);
        } else {
            // Any nonzero kind reports the fixed Q&A drawer item before calling navigateToFaq.
            NavigationItem.AppDrawerItem navItem = new NavigationItem.AppDrawerItem("Q&A（よくあるご質問）");
            ((Function1) target).invoke(navItem);
            ((DrawerDirections) owner).navigateToFaq.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
