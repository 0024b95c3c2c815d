/*
 * Renders the home screen for the navigation graph: it gets a HomeViewModel from Hilt and hands
 * HomeScreenContainer a HomeDirections bundle of callbacks, with a nested DrawerDirections for the
 * side drawer. Most callbacks are bound references to MainNavigator methods. The rest are built
 * from the Context: OpenUrlHandler instances, a fixed-URL lambda, and numbered action classes
 * turned into callbacks with asCallback().
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.banner.SupportLinkAction
import app.nifty.webview.DrawerDirections
import app.point.UrlOrContentTypeAction
import app.ui.piechart.ActionRunner
import home.ContextTask
import home.HomeDirections
import home.HomeScreenContainer
import home.HomeViewModel
import home.ScreenActionRunner

/**
 * Holds the Context for the Context-based callbacks and the navigator whose methods back the
 * in-app moves; only this module can construct it.
 */
class HomeDestination internal constructor(
    private val context: Context,
    private val navigator: MainNavigator,
) : ComposableDestination {
    @Composable
    override fun content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel() is scoped to the current back stack entry by default, so the same
        // HomeViewModel is kept across recompositions while home stays on the stack.
        val viewModel: HomeViewModel = hiltViewModel()
        // Each numbered action class gets a kind number and the Context, and asCallback() adapts
        // it to the callback shape HomeDirections expects. My page and app info are wired into
        // both the home directions and the drawer, so both reach the same navigator methods.
        HomeScreenContainer(
            viewModel = viewModel,
            directions =
            HomeDirections(
                navigateHomeTabRoute = navigator::navigateHomeTabRoute,
                supportAction = ScreenActionRunner(4, context).asCallback(),
                onNavigateToLorveMex = navigator::navigateToLorveMex,
                onNavigateToConsumerWebMail = navigator::navigateToConsumerWebMail,
                // The second mail login page (UrlLoginAction's default kind, not built).
                onNavigateToMailApp = { openUrl(context, "https://mail.portal.example/mailer/2nd/login.htm") },
                onNavigateToNews = UrlOrContentTypeAction(2, context).asCallback(),
                navigateToMyPage = navigator::navigateToMyPage,
                navigateToAnnouncement = navigator::navigateToAnnouncement,
                navigateToCategoryList = OpenUrlHandler(context),
                navigateToRecommendAppDetail = OpenUrlHandler(context),
                navigateToWebView = navigator::navigateToWebView,
                navigateToDeleteAccountWebView = OpenUrlHandler(context),
                navigateToAppInfo = navigator::navigateToAppInfo,
                reportMalfunctionToMaintenance = ContextTask(1, context).asCallback(),
                drawerDirections = DrawerDirections(
                    navigateToMyPage = navigator::navigateToMyPage,
                    navigateToLorveMexInfo = navigator::navigateToLorveMexInfo,
                    navigateToQa = navigator::navigateToQa,
                    navigateToHowToUse = SupportLinkAction(2, context).asCallback(),
                    navigateToFeedback = navigator::navigateToFeedback,
                    navigateToAppInfo = navigator::navigateToAppInfo,
                    navigateToServiceList = LicenseAction(0, context).asCallback(),
                    recruitment = ActionRunner(2, context).asCallback(),
                    navigateToRouterRental = navigator::navigateToRouterRental,
                )
            )
        )
    }
}
