/*
 * Shows an inflated layout holding a WebView inside a swipe-to-refresh container and drives it
 * from a WebViewState. After each composition, a SideEffect loads state.url when the view shows
 * another URL, while AppWebViewClient writes navigations back into that state. Back presses go to
 * the page history while it can go back, and otherwise to onBack when enabled is true.
 */
package app.nifty.webview

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import databinding.WebViewBinding

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RefreshableWebView(
    modifier: Modifier = Modifier,
    state: WebViewState,
    referer: String? = null,
    enabled: Boolean = false,
    onBack: () -> Unit = {},
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    val webViewBinding = remember { mutableStateOf<WebViewBinding?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    // remember has no key, so only the referer from the first composition is used; after that,
    // AppWebViewClient updates it from request headers.
    val refererState = remember { mutableStateOf(referer) }

    BackHandler(enabled = canGoBack.value) {
        webViewBinding.value?.webView?.goBack()
    }

    // Runs again each time isRefreshing changes and copies it onto the refresh spinner.
    LaunchedEffect(isRefreshing) {
        webViewBinding.value?.swipeRefreshLayout?.isRefreshing = isRefreshing
    }

    AndroidView(
        factory = { context ->
            WebViewBinding.inflate(LayoutInflater.from(context)).also { binding ->
                binding.webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = false
                    allowContentAccess = false
                }
                // The client shares canGoBack and refererState, so what it writes reaches the
                // BackHandler and the SideEffect below.
                binding.webView.webViewClient = AppWebViewClient(state, canGoBack, context, refererState)
                webViewBinding.value = binding
            }.root
        },
        modifier = modifier,
    )

    SideEffect {
        // Until the factory has run, there is no binding and nothing is wired.
        val binding = webViewBinding.value ?: return@SideEffect
        // Listeners are set again on every composition, so they always call the latest onRefresh
        // and onBack lambdas.
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // Back presses the page history cannot handle go to the caller
        binding.webView.setOnKeyListener { _, keyCode, event ->
            val handled = enabled && !canGoBack.value &&
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            if (handled) {
                onBack()
            }
            handled
        }
        // Comparing first keeps recompositions from reloading the page that is already shown.
        if (binding.webView.url != state.url.value) {
            val headers = refererState.value?.let { mapOf("Referer" to it) } ?: emptyMap()
            binding.webView.loadUrl(state.url.value, headers)
        }
    }
}

@Composable
fun rememberWebViewState(url: String): WebViewState {
    return remember { WebViewState(url) }
}
