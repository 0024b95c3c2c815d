/*
 * Turns a tapped drawer tab into a navigation event: it reports the tab under a fixed label to
 * onClick, then routes to that tab's destination.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.NavigationItem;

import app.nifty.webview.DrawerTab;

public final class BottomNavItemClickHandler implements Function1 {
    public final Function1 onClick;

    public final BillingDirections navigation;

    public BottomNavItemClickHandler(Function1 onClick, BillingDirections navigation) {
        this.onClick = onClick;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a DrawerTab makes this cast throw ClassCastException before
        // either callback runs.
        DrawerTab bottomNavItem = (DrawerTab) obj;
        NavigationItem.BottomNavigationBar bottomNavigationBar = new NavigationItem.BottomNavigationBar("利用料金", bottomNavItem.getTitle());
        onClick.invoke(bottomNavigationBar);
        // Navigation runs only after onClick has been told, using the destination's route string
        // as the target.
        navigation.getNavigateToHomeTab().invoke(bottomNavItem.getDestination().getRoute());
        return Unit.INSTANCE;
    }
}
