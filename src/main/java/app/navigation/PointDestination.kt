package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.nifty.webview.DrawerDirections
import app.point.PointDirections
import app.point.PointScreenContainer
import app.point.PointViewModel

/**
 * Wires the point screen's navigation callbacks to the navigator or to context-based link actions.
 */
class PointDestination(context: Context, navigator: MainNavigator) : ComposableDestination {
    /**
     * Public here, unlike the other destinations. The remember keys below compare these by
     * equality.
     */
    val context: Context = context
    val navigator: MainNavigator = navigator

    /**
     * Delegates to invoke and passes neither scope nor entry, so no route arguments reach the
     * point screen.
     */
    @Composable
    override fun content(scope: NavScope, entry: NavBackStackEntry) = invoke()

    /**
     * Also callable as a composable outside the graph. The Ref objects below are passed as they
     * are, while the Java link actions go through asCallback.
     */
    @Composable
    @Suppress("DEPRECATION")
    operator fun invoke() {
        // Each callback is remembered keyed on the object it captures, so Compose reuses the same
        // instance across recompositions until context or navigator changes. All Ref callbacks
        // here use variant 0, their primary action; how-to-use uses MultiLinkAction variant 1 and
        // the service list and recruitment use CategoryLinkAction 0 and 1, so those numbers select
        // behaviour and must not be changed casually.
        PointScreenContainer(
            viewModel = hiltViewModel<PointViewModel>(),
            directions = PointDirections(
                onNavigateToLogin = remember(context) { LoginLinkAction(context, 0).asCallback() },
                onNavigateToHomeTab = remember(navigator) { NavigateHomeTabRef(navigator) },
                onNavigateToAnnouncement = remember(navigator) { NavigateAnnouncementRef(navigator, 0) },
                onNavigateToMaintenance = remember(context) { InfoPageAction(context, 0).asCallback() },
                drawerDirections = DrawerDirections(
                    navigateToMyPage = remember(navigator) { navigator::navigateToMyPage },
                    navigateToLorveMexInfo = remember(navigator) { NavigateMobileInfoRef(navigator, 0) },
                    navigateToQa = remember(navigator) { NavigateQaRef(navigator, 0) },
                    navigateToHowToUse = remember(context) { MultiLinkAction(context, 1).asCallback() },
                    navigateToFeedback = remember(navigator) { NavigateFeedbackRef(navigator, 0) },
                    navigateToAppInfo = remember(navigator) { NavigateAppInfoRef(navigator, 0) },
                    navigateToServiceList = remember(context) { CategoryLinkAction(context, 0).asCallback() },
                    recruitment = remember(context) { CategoryLinkAction(context, 1).asCallback() },
                    navigateToRouterRental = remember(navigator) { NavigateRouterRentalRef(navigator, 0) }
                )
            )
        )
    }
}
