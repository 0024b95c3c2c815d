/*
 * Binds navigation routes to their screens. Each destination reads its arguments from the
 * back-stack entry and gets its view model through Hilt. It passes the screen a directions object
 * whose callbacks either go to MainNavigator or open a page through the Context. Each callback is
 * wrapped in remember, keyed on the navigator or context, so recomposition reuses the same lambda
 * while that key stays the same.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.account.ui.SmsLoginDirections
import app.account.ui.SmsLoginScreenContainer
import app.account.ui.SmsLoginViewModel
import announcement.AnnouncementDirections
import announcement.AnnouncementScreenContainer
import announcement.AnnouncementViewModel
import app.model.AnnouncementRequest
import app.model.AnnouncementType
import app.tutorial.TutorialScreenContainer
import app.webmail.WebMailWebViewDirections
import app.webmail.WebMailWebViewScreenContainer
import app.webmail.WebMailWebViewViewModel
import app.webview.WebViewDirections
import app.webview.WebViewModel
import app.webview.WebViewScreenContainer
import lorvemex.LorveMexDirections
import lorvemex.LorveMexScreenContainer
import lorvemex.LorveMexViewModel

/** The SMS code login screen of the login graph, for the account id in its route. */
class SmsLoginDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope, entry: NavBackStackEntry) {
        // The pop keeps the login top route on the stack (inclusive false) and discards everything
        // above it. The trailing Unit makes the lambda return Unit instead of popBackStack's
        // Boolean. A route without an accountId gives the screen an empty string.
        SmsLoginScreenContainer(
            viewModel = hiltViewModel<SmsLoginViewModel>(),
            navigation = SmsLoginDirections(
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
        // A missing url becomes an empty string, while title and referer stay null when absent.
        WebViewScreenContainer(
            viewModel = hiltViewModel<WebViewModel>(),
            directions = WebViewDirections(
                navigateBack = remember(navigator) { navigator::navigateBack },
                navigateToNotice = remember(context) { { openInfoPage(context) } },
            ),
            title = entry.arguments?.getString("title"),
            url = entry.arguments?.getString("url").orEmpty(),
            referer = entry.arguments?.getString("referer"),
        )
    }
}

/** The web mail screen (webMail/{url}), with its title and the referer its single sign-on page gets. */
class WebMailDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope, entry: NavBackStackEntry) {
        // The route's referer argument is what the web mail screen receives as its ssoUrl.
        WebMailWebViewScreenContainer(
            viewModel = hiltViewModel<WebMailWebViewViewModel>(),
            directions = WebMailWebViewDirections(
                navigateUp = remember(navigator) { navigator::navigateUp },
                navigateToMaintenance = remember(context) { { openInfoPage(context) } },
            ),
            title = entry.arguments?.getString("title"),
            url = entry.arguments?.getString("url").orEmpty(),
            ssoUrl = entry.arguments?.getString("referer"),
        )
    }
}

/** The tutorial, the graph's top-level first-start screen. */
object ScreenContents {
    @JvmField
    val tutorial = object : ComposableDestination {
        @Composable
        @Suppress("DEPRECATION")
        override fun content(scope: NavScope, entry: NavBackStackEntry) {
            // The tutorial reads no route arguments; it needs only its Hilt view model.
            TutorialScreenContainer(viewModel = hiltViewModel())
        }
    }
}

/** The announcements; a push's id, type and url in the route open that announcement once. */
class AnnouncementDestination(private val context: Context, private val navigator: MainNavigator) :
    ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope, entry: NavBackStackEntry) {
        val id = entry.arguments?.getString("id")
        // A type string that fromValue does not recognise becomes null, the same as a missing one.
        val type = entry.arguments?.getString("type")?.let { AnnouncementType.fromValue(it) }
        val url = entry.arguments?.getString("url")
        // A request is built only when id, type and url are all present. For example, an id and
        // url with type "news" give a null request, so no announcement opens. The browser callback
        // opens the item's url outside the app.
        AnnouncementScreenContainer(
            viewModel = hiltViewModel<AnnouncementViewModel>(),
            directions = AnnouncementDirections(
                navigateToWebView = remember(navigator) { navigator::navigateToWebView },
                navigateToBrowser = remember(context) { { openUrl(context, it.url) } },
                navigateUp = remember(navigator) { navigator::navigateUp },
            ),
            request = if (id != null && type != null && url != null) AnnouncementRequest(id, type, url) else null,
        )
    }
}

/** The data usage screen: its detail and top-up links open the mobile charge page. */
class LorveMexDestination(private val navigator: MainNavigator) : ComposableDestination {
    @Composable
    @Suppress("DEPRECATION")
    override fun content(scope: NavScope, entry: NavBackStackEntry) {
        // Back uses navigateUp. The other two callbacks are navigator method references, held
        // stable by remember.
        LorveMexScreenContainer(
            viewModel = hiltViewModel<LorveMexViewModel>(),
            directions = LorveMexDirections(
                onBack = remember(navigator) { navigator::navigateUp },
                onDetail = remember(navigator) { navigator::navigateToMobileInfo },
                onDataRefill = remember(navigator) { navigator::navigateToLorveMexInfo },
            ),
        )
    }
}
