/*
 * Builds the billing screen for a navigation route. It reads optional id and type arguments from
 * the back stack entry, gets a Hilt view model, and hands both to BillingScreenContainer along
 * with a BillingDirections of navigation callbacks. Each callback is wrapped in remember, keyed on
 * the navigator or context it captures, so recomposition reuses the same function instance until
 * that dependency changes. Drawer entries travel in a nested DrawerDirections, where some slots
 * call MainNavigator methods and others turn a context-based action into a callback with
 * asCallback.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.model.AnnouncementType
import app.billing.BillingDirections
import app.billing.BillingScreenContainer
import app.billing.BillingViewModel
import app.nifty.webview.DrawerDirections

class BillingDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope,entry: NavBackStackEntry) {
        // The argument is trimmed after lookup, so " 42 " arrives as "42". A missing argument or
        // an absent arguments bundle yields null rather than an error.
        val id: String? = entry.arguments?.getString("id")?.trim()
        val type: AnnouncementType? =
            entry.arguments?.getString("type")?.trim()
                ?.let {
                    // Parsing runs only when the argument is present, so a missing type argument
                    // skips fromValue and leaves type null.
                    AnnouncementType.fromValue(it)
                }
        // This view model is scoped to the current ViewModelStoreOwner, which inside a navigation
        // graph is this entry, so the same instance is returned across recompositions of this
        // route.
        val viewModel = hiltViewModel<BillingViewModel>()
        BillingScreenContainer(
            viewModel = viewModel,
            directions = BillingDirections(
                navigateToWebView = remember(navigator) {
                    // This is a bound reference to the navigator. Without remember, a fresh
                    // reference object would be created on every recomposition.
                    navigator::navigateToWebView
                },
                navigateToHomeTab = remember(navigator) { navigator::navigateHomeTabRoute },
                navigateToAnnouncement = remember(navigator) {
                    navigator::navigateToAnnouncement
                },
                // Unnamed slots are passed by position.
                remember(context) {
                    // Keyed on context, so a new action is built only when the context instance
                    // changes.
                    InfoPageAction(context, 0).asCallback()
                },
                drawerDirections = DrawerDirections(
                    navigateToMyPage = remember(navigator) {
                        navigator::navigateToMyPage
                    },
                    navigateToLorveMexInfo = remember(navigator) {
                        navigator::navigateToLorveMexInfo
                    },
                    navigateToQa = remember(navigator) {
                        navigator::navigateToQa
                    },
                    remember(context) {
                        GuideLinkAction(context, 0).asCallback()
                    },
                    navigateToFeedback = remember(navigator) {
                        navigator::navigateToFeedback
                    },
                    navigateToAppInfo = remember(navigator) {
                        navigator::navigateToAppInfo
                    },
                    remember(context) {
                        CategoryLinkAction(context, 0).asCallback()
                    },
                    remember(context) {
                        CategoryLinkAction(context, 1).asCallback()
                    },
                    navigateToRouterRental = remember(navigator) {
                        navigator::navigateToRouterRental
                    }
                )
            ),
            id = id,
            type = type
        )
    }
}
