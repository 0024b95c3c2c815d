/*
 * Variants 0 and 2 accept a NavigationItem and variant 1 a TrackingEvent, each rejecting null and
 * returning Unit. Variant 3 tests a UserToken for presence. Every other variant picks the
 * navigation transition from the routes of the two back-stack entries that NavHostScope exposes,
 * comparing them against RouteLists.secondaryRoutes.
 */
package app.billing;

import animation.NavHostScope;
import animation.NoTransition;

import app.banner.ItemStringAction;

import app.model.NavigationItem;
import app.model.TrackingEvent;
import app.model.UserToken;

import app.navigation.RouteLists;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavBackStackEntry;

import specs.AnimationSpecs;

public final class NavHostBuilder implements Function1 {
    public final int variant;

    public NavHostBuilder(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                NavigationItem it = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            case 1:
                TrackingEvent trackingEvent = (TrackingEvent) obj;
                Intrinsics.checkNotNullParameter(trackingEvent, "it");
                return Unit.INSTANCE;
            case 2:
                NavigationItem it2 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Unit.INSTANCE;
            case 3:
                // A null token gives false and any token gives true; unlike the other branches
                // there is no null check here.
                return Boolean.valueOf(((UserToken) obj) != null);
            default:
                NavHostScope NavHost = (NavHostScope) obj;
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                // Both entries are cast to NavBackStackEntry, and only their destination routes
                // feed the decision below.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) NavHost.firstEntry();
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) NavHost.secondEntry();
                Iterable iterable = (Iterable) RouteLists.secondaryRoutes;
                // No animation when both entries belong to the secondary routes.
                if (!CollectionsKt.contains(iterable, navBackStackEntry.destination.route) || !CollectionsKt.contains(iterable, navBackStackEntry2.destination.route)) {
                    // Reached when at least one route is outside secondaryRoutes, for example
                    // moving from a secondary route to one that is not; the tween built with 200
                    // and an ItemStringAction(2) go to transition.
                    return NavHost.transition(1, AnimationSpecs.tween(200, 0, null, 6), new ItemStringAction(2));
                }
                return NoTransition.INSTANCE;
        }
    }
}
