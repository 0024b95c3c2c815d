/*
 * Builds a NavHostController with a ComposeNavigator and a graph that nests the home tabs under
 * Route.Home and puts announcement, web view and app info at the top level. It wraps the
 * controller in MainNavigator, then drives deep links and navigator moves and reads back the
 * current route and its string arguments. argument reads from the current back stack entry, so
 * each check sees whatever is on top after the preceding move. JUnit makes a new instance per
 * test, so each test starts on a fresh graph at the home tab.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Routes, deep links and MainNavigator's moves on a graph shaped like the app's main graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutesTest {
    /**
     * ComposeNavigator is added before the graph is set, because the composable destinations need
     * it.
     */
    private val navigator = MainNavigator(NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = Route.Home.route) {
            navigation(startDestination = Route.HomeRoute.route, route = Route.Home.route) {
                composable(Route.HomeRoute.route) {}
                composable(Route.PointRoute.route) {}
                // id and type are optional nullable strings. The deep link pattern is the route
                // under the app's scheme, which lets handleDeepLink match the billing link.
                composable(
                    Route.BillingRoute.route,
                    arguments = listOf("id", "type").map { navArgument(it) { type = NavType.StringType; nullable = true } },
                    deepLinks = listOf(navDeepLink { uriPattern = "nifapp://" + Route.BillingRoute.route }),
                ) {}
                composable(Route.SupportRoute.route) {}
            }
            // Announcement sits at the top level, outside the Home graph.
            composable(
                Route.Announcement.route,
                arguments = listOf("id", "type", "category", "url").map { navArgument(it) { type = NavType.StringType; nullable = true } },
                deepLinks = listOf(navDeepLink { uriPattern = "nifapp://" + Route.Announcement.route }),
            ) {}
            composable(
                Route.WebView.route,
                arguments = listOf("title", "referer").map { navArgument(it) { type = NavType.StringType; nullable = true } },
            ) {}
            composable(Route.AppInfo.route) {}
        }
    })
    private val navController = navigator.navController

    /**
     * Returns null when there is no current entry or no such argument.
     */
    private fun argument(name: String) = navController.currentBackStackEntry?.arguments?.getString(name)

    @Test
    fun announcementDeepLinkKeepsItsValuesAndDropsOnlyAnInvalidUrl() {
        val url = "https://www.lumen.example/news?a=1&b=2"
        // The URL's own query with its ampersand must survive the encoding, and the test checks
        // that it arrives whole.
        navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(Route.Announcement.createDeeplink("7", "individual", "point", url))))
        assertEquals(Route.Announcement.route, navigator.currentRoute)
        assertEquals(listOf("7", "individual", "point", url), listOf("id", "type", "category", "url").map(::argument))

        // A javascript URL is dropped from the link while id, type and category stay.
        assertEquals("nifapp://announcement?id=7&type=global&category=info", Route.Announcement.createDeeplink("7", "global", "info", "javascript:alert(1)"))
        // A null id gives the bare link with no query, even though the other values are set.
        assertEquals("nifapp://announcement", Route.Announcement.createDeeplink(null, "global", "info", url))
    }

    @Test
    fun billingDeepLinkOpensTheBillingTabWithItsPush() {
        // With both values null, the billing link has no query.
        assertEquals("nifapp://billing", Route.BillingRoute.buildBillingRoute(null, null))
        // An id containing a space arrives decoded exactly as it was sent.
        navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(Route.BillingRoute.buildBillingRoute("p 1", "free"))))
        assertEquals(Route.BillingRoute.route, navigator.currentRoute)
        assertEquals(listOf("p 1", "free"), listOf("id", "type").map(::argument))
    }

    @Test
    fun webViewRouteCarriesTheWholeUrlAndReferer() {
        val url = "https://support.provider.example/mypage/uinfolight.php?x=1&y=a/b"
        // A URL containing an ampersand and a slash in its query, and the referer, both arrive
        // whole as arguments.
        navigator.openWebView(url, referer = "https://static.app.provider.example/")
        assertEquals(url, argument("url"))
        assertEquals("https://static.app.provider.example/", argument("referer"))
        // A second page while the web view is on top is dropped.
        navigator.navigateToQa()
        assertEquals(url, argument("url"))
        // After navigating up, the web view is gone, so the next web page opens.
        navigator.navigateUp()
        navigator.navigateToLorveMexInfo()
        assertEquals("https://mobile-entry.provider.example/mobilechg/reading_info.cgi", argument("url"))
        // The entry below holds no url, so the first web view was popped before the second one
        // opened.
        assertNull(navController.previousBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun tabsSwitchOverTheHomeTabAndAppInfoIsNotHome() {
        // The Home graph route is not one of the secondary routes.
        assertFalse(RouteLists.secondaryRoutes.contains(Route.Home.route))
        navigator.navigateHomeTabRoute(Route.PointRoute.route)
        // Switching to billing as a tab passes no push id.
        navigator.navigateHomeTabRoute(Route.BillingRoute.route)
        assertEquals(Route.BillingRoute.route, navigator.currentRoute)
        assertNull(argument("id"))
        navigator.navigateHomeTabRoute(Route.SupportRoute.route)
        // App info is not a home tab: passing it to navigateHomeTabRoute leaves support on top.
        navigator.navigateHomeTabRoute(Route.AppInfo.route)
        assertEquals(Route.SupportRoute.route, navigator.currentRoute)
        // Tabs replace one another above the home tab instead of stacking, so the entry below is
        // HomeRoute.
        assertEquals(Route.HomeRoute.route, navController.previousBackStackEntry?.destination?.route)
        // navigateToAppInfo is the move that opens app info.
        navigator.navigateToAppInfo()
        assertEquals(Route.AppInfo.route, navigator.currentRoute)
    }
}
