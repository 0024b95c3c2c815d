/*
 * Mode 0 null-checks a NavigationItem and returns Unit. Any other mode is a NavHost exit
 * transition: no animation when both the start and target routes are in
 * RouteLists.secondaryRoutes, otherwise the content slides out of the container.
 */
package app.banner;

import animation.NavHostScope;
import animation.NavTransitions;
import animation.SlideOutOffset;
import app.model.NavigationItem;
import app.navigation.RouteLists;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import navhost.BackStackEntry;
import spec.AnimationSpecs;

public final /* synthetic */ class NavHostRouteAction implements Function1 {
    public final /* synthetic */ int mode;

    public /* synthetic */ NavHostRouteAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            default:
                NavHostScope scope = (NavHostScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                BackStackEntry initial = (BackStackEntry) scope.getInitialState();
                BackStackEntry target = (BackStackEntry) scope.getTargetState();
                Iterable routes = RouteLists.secondaryRoutes;
                // Unlike the enter transition in NavDestinationAction, leaving toward a secondary
                // route has no special case. It uses the same slide-out with tween 200 and
                // SlideOutOffset.
                return (CollectionsKt.contains(routes, initial.destination.route) && CollectionsKt.contains(routes, target.destination.route)) ? NavTransitions.none : scope.slideOutOfContainer(1, AnimationSpecs.tween(200, 0, null, 6), SlideOutOffset.instance);
        }
    }
}
