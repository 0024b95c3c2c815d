package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ui.ExternalLinkAction
import app.nifty.webview.DrawerDirections
import app.point.PointDirections
import app.point.PointScreenContainer
import app.point.PointViewModel

/**
 * Wires the point screen's navigation callbacks to the navigator or to context-based link actions.
 */
class SettingsScreenComposable(context: Context, navigator: MainNavigator) {
    val context: Context = context
    val navigator: MainNavigator = navigator

    @Composable
    operator fun invoke() {
        // Each callback is remembered keyed on the object it captures, so Compose reuses the same
        // instance across recompositions until context or navigator changes. All Ref callbacks
        // here use variant 0, their primary action; settings uses MultiLinkAction variant 1 and
        // privacy policy uses ExternalLinkAction with 2 passed first, so those numbers select
        // behaviour and must not be changed casually.
        PointScreenContainer(
            viewModel = hiltViewModel<PointViewModel>(),
            directions = PointDirections(
                onNavigateToLogin = remember(context) { LoginLinkAction(context, 0) },
                onNavigateToHomeTab = remember(navigator) { NavigateHomeTabRef(navigator) },
                onNavigateToAnnouncement = remember(navigator) { NavigateAnnouncementRef(navigator, 0) },
                onNavigateToNotification = remember(context) { NotificationLinkAction(context, 0) },
                drawerDirections = DrawerDirections(
                    onNavigateToMyPage = remember(navigator) { navigator::navigateToMyPage },
                    onNavigateToLorveMexInfo = remember(navigator) { NavigateMobileInfoRef(navigator, 0) },
                    onNavigateToQa = remember(navigator) { NavigateQaRef(navigator, 0) },
                    onNavigateToSetting = remember(context) { MultiLinkAction(context, 1) },
                    onNavigateToFeedback = remember(navigator) { NavigateFeedbackRef(navigator, 0) },
                    onNavigateToAppInfo = remember(navigator) { NavigateAppInfoRef(navigator, 0) },
                    onNavigateToUsePolicy = remember(context) { UsePolicyLinkAction(context, 0) },
                    onNavigateToPrivacyPolicy = remember(context) { ExternalLinkAction(2, context) },
                    onNavigateToRentalPolicy = remember(navigator) { NavigateRouterRentalRef(navigator, 0) }
                )
            )
        )
    }
}
