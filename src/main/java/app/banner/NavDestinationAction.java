/*
 * Mode 0 null-checks a NavigationItem and returns Unit. Mode 1 picks one of two point-page URLs
 * from a possibly null UserIdentity. Other modes decide the NavHost enter animation from whether
 * the start and target routes appear in RouteLists.secondaryRoutes.
 */
package app.banner;

import animation.NavHostScope;
import animation.SlideInOffset;
import animation.SlideTransitions;
import animation.Transitions;
import app.model.UserIdentity;
import app.model.NavigationItem;
import app.model.UserType;
import app.navigation.RouteLists;
import app.point.PointViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import navhost.BackStackEntry;
import spec.AnimationSpecs;

/**
 * Mode 1 maps a UserIdentity to a URL. Any other mode except 0 returns the NavHost enter transition.
 */
public final /* synthetic */ class NavDestinationAction implements Function1 {
    public final /* synthetic */ int mode;

    public /* synthetic */ NavDestinationAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return Unit.INSTANCE;
            case 1:
                UserIdentity item = (UserIdentity) value;
                // A null identity or a null userType maps to -1 below, which selects the URL
                // without the disp query.
                UserType userType = item != null ? item.userType : null;
                // Only a user type whose switch-mapping entry equals 1 gets the URL with the disp
                // query. Every other type, and null, gets the plain URL.
                return (userType == null ? -1 : PointViewModel.WhenMappings.$EnumSwitchMapping$0[userType.ordinal()]) == 1 ? "https://points.service.example/app?disp=pleasy" : "https://points.service.example/app";
            default:
                NavHostScope scope = (NavHostScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                BackStackEntry initial = (BackStackEntry) scope.getInitialState();
                BackStackEntry target = (BackStackEntry) scope.getTargetState();
                Iterable routes = RouteLists.secondaryRoutes;
                // A move between two secondary routes gets no animation. Entering a secondary
                // route from another route slides in with tween arguments 1000 and 700. Any other
                // move slides into the container with tween 200 and SlideInOffset. The
                // both-secondary test runs first, so a secondary-to-secondary move never reaches
                // the slide-in.
                return (CollectionsKt.contains(routes, initial.destination.route) && CollectionsKt.contains(routes, target.destination.route)) ? Transitions.none : CollectionsKt.contains(routes, target.destination.route) ? SlideTransitions.slideIn(AnimationSpecs.tween(1000, 700, null, 4), 2) : scope.slideIntoContainer(0, AnimationSpecs.tween(200, 0, null, 6), SlideInOffset.instance);
        }
    }
}
