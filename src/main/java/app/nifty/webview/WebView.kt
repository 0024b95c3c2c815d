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
    url: String? = null,
    enabled: Boolean = false,
    onBack: () -> Unit = {},
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    val refreshView = remember { mutableStateOf<WebViewBinding?>(null) }
    val loading = remember { mutableStateOf(false) }
    val referer = remember { mutableStateOf(url) }

    // Enabled only while the page history can go back, so the system back press steps back in the
    // page instead of leaving the screen.
    BackHandler(enabled = loading.value) {
        refreshView.value?.webView?.goBack()
    }

    // Keeps the pull-to-refresh spinner in step with the caller's flag; does nothing until the
    // view has been inflated.
    LaunchedEffect(isRefreshing) {
        refreshView.value?.swipeRefreshLayout?.isRefreshing = isRefreshing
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
                binding.webView.webViewClient = AppWebViewClient(state, loading, context, referer)
                // Stored so the handlers above and the side effect below can reach the inflated
                // views after the first layout.
                refreshView.value = binding
            }.root
        },
        modifier = modifier,
    )

    // Runs after every recomposition, so the listeners always call the latest callbacks.
    SideEffect {
        val binding = refreshView.value ?: return@SideEffect
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // Back presses the page history cannot handle go to the caller
        binding.webView.setOnKeyListener { _, keyCode, event ->
            val handled = enabled && !loading.value &&
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            if (handled) {
                onBack()
            }
            handled
        }
        // Loads only when the state URL differs from the page shown, so a recomposition does not
        // reload the current page.
        if (binding.webView.url != state.url.value) {
            // Sends a Referer header only when one is known; otherwise no extra headers are sent.
            val headers = referer.value?.let { mapOf("Referer" to it) } ?: emptyMap()
            binding.webView.loadUrl(state.url.value, headers)
        }
    }
}

@Composable
fun rememberWebViewState(url: String): WebViewState {
    return remember { WebViewState(url) }
}
