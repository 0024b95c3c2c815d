package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.account.ui.LoginNavigation
import app.account.ui.SmsLoginScreenContainer
import app.account.ui.SmsLoginViewModel
import app.webview.WebViewDirections
import app.webview.WebViewModel
import app.webview.WebViewScreenContainer

/** The SMS code login screen of the login graph, for the account id in its route. */
class AccountDetailDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope, entry: NavBackStackEntry) {
        SmsLoginScreenContainer(
            viewModel = hiltViewModel<SmsLoginViewModel>(),
            navigation = LoginNavigation(
                navigateToLoginTop = remember(navigator) {
                    { navigator.navController.popBackStack(LoginTopRoute.loginTopRoute.route, false); Unit }
                },
                navigateToMaintenance = remember(context) { { openInfoPage(context) } },
            ),
            accountId = entry.arguments?.getString("accountId").orEmpty(),
        )
    }
}

/** The in-app web page screen (webView/{url}), with its title and referer. */
class WebViewDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope, entry: NavBackStackEntry) {
        WebViewScreenContainer(
            viewModel = hiltViewModel<WebViewModel>(),
            directions = WebViewDirections(
                navigateBack = remember(navigator) { navigator::navigateBack },
                navigateToNotice = remember(context) { { openInfoPage(context) } },
            ),
            title = entry.arguments?.getString("title"),
            url = entry.arguments?.getString("url").orEmpty(),
            currentUrl = entry.arguments?.getString("referer"),
        )
    }
}
