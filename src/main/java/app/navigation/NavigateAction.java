package app.navigation;

import java.util.List;

/**
 * Navigation options for moving to route: the start destination is found and other settings are
 * applied.
 */
public final class NavigateAction implements o7.l_2 {
    public final String route;

    public final MainNavigator navigator;

    public NavigateAction(String value, MainNavigator mainNavigator) {
        this.route = value;
        this.navigator = mainNavigator;
    }

    @Override
    public final Object j(Object obj) {
        r2.L_2 navOptions = (r2.L_2) obj;
        p7.k_2.f("$this$navigate", navOptions);
        navOptions.b = true;
        // This flag is false only when the target is the home route.
        navOptions.c = !p7.k_2.a(this.route, Route.HomeRoute.instance.route);
        r2.A_2 navGraphStartDestination = this.navigator.navController.i();
        List<String> routes = NavRoutes.routes;
        // Descend into nested graphs until a non-graph start destination is reached
        while (navGraphStartDestination instanceof r2.E_2) {
            r2.E_2 navGraph = (r2.E_2) navGraphStartDestination;
            navGraphStartDestination = navGraph.u(navGraph.A, navGraph, false);
            p7.k_2.c(navGraphStartDestination);
        }
        navOptions.d = navGraphStartDestination.v;
        navOptions.f = false;
        r2.T_2 builder = new r2.T_2();
        builder.b = true;
        b7.A_2 unit = b7.A_2.a;
        // Replaces the false written just above with the value taken from the builder.
        navOptions.f = builder.a;
        navOptions.g = builder.b;
        return b7.A_2.a;
    }
}
