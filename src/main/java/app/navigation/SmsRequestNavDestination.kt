package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.account.ui.LoginScreenContainer
import app.account.ui.LoginViewModel
import app.account.ui.SmsRequestCallbacks
import app.banner.MultiActionRunner

/**
 * Hosts the login screen with SMS request callbacks; three of four callbacks are context-bound
 * actions.
 */
class SmsRequestNavDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope,entry: NavBackStackEntry) {
        val viewModel = hiltViewModel<LoginViewModel>()
        LoginScreenContainer(
            viewModel = viewModel,
            callbacks = SmsRequestCallbacks(
                navigateToIdForget = remember(context) {
                    // The first argument selects the runner's behaviour, and context comes second
                    // here.
                    MultiActionRunner(4,context)
                },
                navigateToSmsRequest = remember(navigator) {
                   navigator::navigateToSmsRequest
                },
                navigateToMaintenance = remember(context) {
                    // Number 1 selects a different action than the 0 used on the billing screen.
                    ContextAction(context,1)
                },
                navigateToLoginTop =remember(context) {
                    // Keyed on context only, so a navigator change does not rebuild this callback.
                    MenuItem(context, 1)
                }
            )
        )
    }
}
