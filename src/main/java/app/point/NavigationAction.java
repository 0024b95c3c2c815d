/*
 * One Function0 class serves four callbacks, and variant decides both the action and how first and
 * second are cast. Variants 0 and 2 report a navigation item to first and then run a directions
 * callback held in second. Variant 1 opens the SMS login route for the current account. Any other
 * value hands a URL validator and a billing item to two Function1 callbacks. A mismatch between
 * variant and the stored types fails with ClassCastException at invoke.
 */
package app.point;

import app.account.ui.SmsRequestViewModel;
import app.account.ui.SmsRequestViewState;
import app.billing.NavigateLambda;
import app.model.NavigationItem;
import app.model.UrlValidator;
import app.navigation.MainNavigator;
import app.navigation.SmsLoginScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;
import app.nifty.webview.DrawerDirections;

public final class NavigationAction implements Function0 {
    public final Object first;
    public final int variant;
    public final Object second;

    public NavigationAction(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The item goes to first before the announcement callback runs, so whatever first
                // does with it happens before navigation.
                NavigationItem.Announcement item = new NavigationItem.Announcement("ポイント");
                ((Function1) this.first).invoke(item);
                ((PointDirections) this.second).getOnNavigateToAnnouncement().invoke();
                return Unit.INSTANCE;
            case 1:
                // The UI state is read when the callback fires, not when it is built, so the
                // latest account id is used.
                SmsRequestViewState state = (SmsRequestViewState) ((SmsRequestViewModel) this.second).uiState.getValue();
                String accountId = state.getAccountId();
                MainNavigator navigator = (MainNavigator) this.first;
                String currentRoute = navigator.getCurrentRoute();
                // navigate only when the SMS login screen is not already shown
                if (!Intrinsics.areEqual(currentRoute, SmsLoginScreen.INSTANCE.getRoute())) {
                    // An account id of abc gives the route loginSmsLogin/abc; concat throws
                    // NullPointerException if the id is null.
                    String route = "loginSmsLogin/".concat(accountId);
                    NavigateLambda builder = new NavigateLambda(5);
                    NavHostController navController = navigator.navController;
                    // NavigateLambda(5) supplies the navigation options.
                    navController.navigate(route, NavOptionsBuilderKt.navOptions(builder));
                }
                return Unit.INSTANCE;

            case 2:
                // Same order as variant 0: the drawer item is reported to first before the
                // recruitment callback in second runs.
                NavigationItem.AppDrawerItem drawerItem = new NavigationItem.AppDrawerItem("メニュー", "採用情報");
                ((Function1) this.first).invoke(drawerItem);
                ((DrawerDirections) this.second).recruitment.invoke();
                return Unit.INSTANCE;
            default:
                // validate runs on the literal before the UrlValidator is built and before either
                // callback, and second receives its item only after first has returned.
                UrlValidator.validate("https://support.provider.example/mypage/bd/index");
                UrlValidator validator = new UrlValidator("https://support.provider.example/mypage/bd/index");
                ((Function1) this.first).invoke(validator);
                NavigationItem.BillingNotExistsDetails details = new NavigationItem.BillingNotExistsDetails();
                ((Function1) this.second).invoke(details);
                return Unit.INSTANCE;
        }
    }
}
