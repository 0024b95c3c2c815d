package app.account.ui;

import app.model.NavigationItem;
import app.nifty.webview.DrawerDirections;

// kind 0: resends the SMS code; otherwise opens the Q&A page from the drawer.
public final class SupportLaunchAction implements o7.Function0 {
    public final int kind;
    public final b7.f_2 target;
    public final Object owner;

    public SupportLaunchAction(b7.f_2 target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 casts target to a one-argument function and owner to
        // DrawerDirections.
        if (kind == 0) {
            ((o7.Function1) (v7.c_2) target).invoke(new NavigationItem.SmsResend());
            SmsLoginViewModel vm = (SmsLoginViewModel) owner;
            String accountId = ((SmsLoginViewState) vm.uiState.getValue()).accountId;
            // The account ID is taken from the current state, so a resend goes to the number
            // entered at tap time.
            A7.e_2.u(androidx.lifecycle.M_2.a(vm), null, null, new SendSmsCoroutine(vm, accountId, null), 3);
        } else {
            NavigationItem.AppDrawerItem navItem = new NavigationItem.AppDrawerItem("Q&A（よくあるご質問）");
            ((o7.Function1) target).invoke(navItem);
            ((DrawerDirections) owner).navigateToFaq.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
