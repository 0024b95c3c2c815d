/*
 * Fills in the options for a navigate call to route: single top, state restore for every route
 * except home, and a pop back to the graph's innermost start destination. The back stack is saved
 * while popping. The navigator's navController supplies the graph, so it must already be set when
 * invoke runs.
 */
package app.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateAction implements Function1 {
    public final String route;

    public final MainNavigator navigator;

    public NavigateAction(String route, MainNavigator navigator) {
        this.route = route;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
        Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
        // Keeps a second copy of the same destination from being stacked on top of an existing
        // one.
        navOptions.setLaunchSingleTop(true);
        // Navigating to the home route gives restoreState false; any other route gives true.
        navOptions.setRestoreState(!Intrinsics.areEqual(this.route, Route.HomeRoute.INSTANCE.getRoute()));
        NavDestination navGraphStartDestination = this.navigator.navController.getGraph();
        // Descend into nested graphs until a non-graph start destination is reached
        while (navGraphStartDestination instanceof NavGraph) {
            NavGraph navGraph = (NavGraph) navGraphStartDestination;
            navGraphStartDestination = navGraph.findNode(navGraph.getStartDestinationId());
            // Throws if a graph's start id has no matching node, rather than continuing with null.
            Intrinsics.checkNotNull(navGraphStartDestination);
        }
        // A fresh builder keeps inclusive at its default, so only saveState is changed from the
        // defaults.
        PopUpToBuilder builder = new PopUpToBuilder();
        builder.setSaveState(true);
        // Pops up to the start destination, not inclusive, with the inclusive and saveState
        // values taken from the builder.
        navOptions.popUpTo(navGraphStartDestination.getId(), popUpTo -> {
            popUpTo.setInclusive(builder.getInclusive());
            popUpTo.setSaveState(builder.getSaveState());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
