/*
 * Supplies the login top screen with its view model and a LoginDirections set of callbacks, each
 * remembered against the navigator or context it captures. Only the SMS request link goes through
 * MainNavigator; the other three are context-based actions converted by asCallback.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.account.ui.LoginScreenContainer
import app.account.ui.LoginViewModel
import app.account.ui.LoginDirections

class LoginTopDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope,entry: NavBackStackEntry) {
        val viewModel = hiltViewModel<LoginViewModel>()
        LoginScreenContainer(
            viewModel = viewModel,
            directions = LoginDirections(
                navigateToIdForget = remember(context) {
                    // Opens the search-id input page.
                    SearchIdLinkAction(context).asCallback()
                },
                navigateToSmsRequest = remember(navigator) {
                   // Keyed on navigator only, so this bound reference stays the same object while
                   // the navigator instance is unchanged.
                   navigator::navigateToSmsRequest
                },
                navigateToMaintenance = remember(context) {
                    // This is the same InfoPageAction type the billing destination builds, here
                    // constructed with 1 instead of 0.
                    InfoPageAction(context,1).asCallback()
                },
                navigateToUnsubscribeUserLogin =remember(context) {
                    GuideLinkAction(context, 1).asCallback()
                }
            )
        )
    }
}
