/*
 * Builds the support screen from a Hilt view model and a SupportDirections whose callbacks mix
 * MainNavigator method references with context-based actions turned into callbacks by asCallback.
 * Every callback is remembered against the object it captures, so recomposition passes the same
 * instances to SupportScreenContainer until the navigator or context changes. The drawer receives
 * its own DrawerDirections with the same slot layout the billing screen uses. Two of its unnamed
 * slots carry MultiLinkAction where the billing screen passes other actions.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.support.SupportDirections
import app.support.SupportScreenContainer
import app.support.SupportViewModel
import app.nifty.webview.DrawerDirections

class SupportDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope,entry: NavBackStackEntry) {
        // Unlike the billing destination, no route arguments are read here, so the container gets
        // only the view model and its callbacks.
        val viewModel = hiltViewModel<SupportViewModel>()
        SupportScreenContainer(
            viewModel = viewModel,
            directions = SupportDirections(
                navigateToHomeTab = remember(navigator) { navigator::navigateHomeTabRoute },
                navigateToAnnouncement = remember(navigator) {
                    navigator::navigateToAnnouncement
                },
                navigateToMaintenance = remember(context) {
                    // The maintenance notice goes through a context action, while the
                    // drawer's feedback entry uses the navigator.
                    InfoPageAction(context, 1).asCallback()
                },
                drawerDirections = DrawerDirections(
                    navigateToMyPage = remember(navigator) { navigator::navigateToMyPage },
                    navigateToLorveMexInfo = remember(navigator) {
                        navigator::navigateToLorveMexInfo
                    },
                    navigateToQa = remember(navigator) { navigator::navigateToQa },
                    // Unnamed slots are passed by position.
                    remember(context) {
                        // Kotlin accepts a positional argument after named ones only when it sits
                        // at its own parameter index. Moving this block would bind it to a
                        // different slot or fail to compile.
                        MultiLinkAction(context, 1).asCallback()
                    },
                    navigateToFeedback = remember(navigator) {
                        navigator::navigateToFeedback
                    },
                    navigateToAppInfo = remember(navigator) {
                        navigator::navigateToAppInfo
                    },
                    remember(context) {
                        MultiLinkAction(context, 2).asCallback()
                    },
                    remember(context) {
                        // This is the same CategoryLinkAction(context, 1) that the billing drawer
                        // passes in this slot.
                        CategoryLinkAction(context, 1).asCallback()
                    },
                    navigateToRouterRental = remember(navigator) {
                        navigator::navigateToRouterRental
                    }
                )
            )
        )
    }
}
