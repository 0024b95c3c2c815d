/*
 * Keeps WebMailState, the back flag and the referer in step with the main web view's navigation.
 * Allowed URLs are recorded and loaded in place, other URLs go to a Custom Tab, and tel and mailto
 * links are swallowed. Page start and finish toggle the loading flag.
 */
package app.nifty.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import urls.isWebViewUrl
import app.model.UrlValidator
import timber.log.Timber

internal class WebMailNavigationClient(
    private val state: WebMailState,
    private val canGoBack: MutableState<Boolean>,
    private val context: Context,
    private val referer: MutableState<String?>,
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // data:text/html entries are skipped so that a page loaded from an HTML string does not
        // overwrite the real URL; an unchanged URL is not written again.
        if (
            (url != null)
            && (!url.startsWith("data:text/html"))
            && (state.currentUrl.value != url)
        ) {
            state.setCurrentUrl(url)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request yields the string "null" here, so both prefix checks simply fail.
        val uri = request?.url.toString()
        if (uri.startsWith("tel:")) return true
        if (uri.startsWith("mailto:")) return true

        // Null when the request has no URL or UrlValidator throws; such requests skip both
        // branches below and fall through to the default handling.
        val url = request?.url?.toString()
            .let { urlString ->
                if (urlString == null) return@let null
                val webUrl: UrlValidator? = try {
                    UrlValidator(urlString)
                } catch (error: Exception) {
                    Timber.d(error, "Failed to convert to URL type")
                    null
                }
                webUrl?.url
            }
        // URLs that match none of the allowed entries are opened in a Custom Tab
        if (url != null && !isWebViewUrl(url)) {
            openInCustomTab(context, url)
            // On a redirect to an outside URL, the current URL is reset to the view's original
            // URL.
            if ((request != null) && request.isRedirect) {
                view?.originalUrl?.let { original ->
                    state.setCurrentUrl(original)
                }
            }
            return true
        }

        if (url != null) {
            state.setCurrentUrl(url)
            // The Referer of an allowed navigation comes from the request headers, with a fixed
            // address used when the header is missing.
            referer.value = request?.requestHeaders?.get(
                "Referer"
            ) ?: "https://static.portal.example/"
        }
        // The default returns false, so the web view loads the allowed URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.isLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state.isLoading.value = false
        // A null view counts as having no history to go back to.
        canGoBack.value = view?.canGoBack() ?: false
    }
}
