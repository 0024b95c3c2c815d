/*
 * Wires the SMS request screen to its view model and to a SmsRequestDirections of four callbacks.
 * Each callback is remembered, so recomposition reuses it until its captured dependency changes.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.account.ui.SmsRequestDirections
import app.account.ui.SmsRequestScreenContainer
import app.account.ui.SmsRequestViewModel
import app.point.NavigationAction
import home.ThunkRunnable

class SmsRequestDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope,entry: NavBackStackEntry) {
        val viewModel = hiltViewModel<SmsRequestViewModel>()
        SmsRequestScreenContainer(
            viewModel = viewModel,
            directions = SmsRequestDirections(
                navigateToIdForget = remember(context) {
                    SearchIdLinkAction(context).asCallback()
                },
                navigateToSmsLogin = remember(navigator, viewModel) {
                    // Keyed on both navigator and viewModel because the action captures both. If
                    // either instance changes, a new action is built; otherwise the action would
                    // keep the old reference.
                    NavigationAction(navigator,1,viewModel).asCallback()
                },
                navigateToMaintenance = remember(navigator) {
                    // This slot is bound to the navigator's navigateBack method rather than to a
                    // context-based action.
                    navigator::navigateBack
                },
                navigateToLoginTop = remember(context) {
                    // Only context is captured here, so context alone is the remember key.
                    ThunkRunnable(3,context).asCallback()
                }
            )
        )
    }
}
