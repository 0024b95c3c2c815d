/*
 * Two fixed lists of route patterns. secondaryRoutes is the set of tab routes that
 * navigateHomeTabRoute accepts.
 */
package app.navigation

object RouteLists {
    val topLevelRoutes = listOf(
        Route.Home.route,
        Route.LorveMex.route,
        Route.Announcement.route,
        Route.AppInfo.route,
        Route.WebView.route,
    )
    val secondaryRoutes = listOf(
        Route.HomeRoute.route,
        Route.PointRoute.route,
        Route.BillingRoute.route,
        Route.SupportRoute.route,
    )
}
