package app.billing2;

import b7.A_2;

import app.model2.NavigationItem;

import app.nifty.webview.DrawerTab;

/**
 * Expects a DrawerTab argument; any other type fails the cast with ClassCastException.
 */
public final class BottomNavItemClickHandler implements o7.l_2 {
    public final o7.l_2 onClick;

    public final NavigationState navigation;

    public BottomNavItemClickHandler(o7.l_2 onClick, NavigationState navigation) {
        this.onClick = onClick;
        this.navigation = navigation;
    }

    @Override
    public final Object j(Object obj) {
        DrawerTab bottomNavItem = (DrawerTab) obj;
        // The event is built with a fixed screen label plus the tab's title, and is reported
        // before navigating by the tab's route.
        NavigationItem.BottomNavigationBar bottomNavigationBar = new NavigationItem.BottomNavigationBar("利用料金", bottomNavItem.title);
        onClick.j(bottomNavigationBar);
        navigation.navigateByTab.j(bottomNavItem.destination.route);
        return A_2.a;
    }
}
