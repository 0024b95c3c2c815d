/*
 * Keeps the shared WebViewState and the back flag in step with what the WebView does, and decides
 * per navigation whether the WebView loads a link or hands it to another app. Page start and
 * finish switch the loading flag; history updates and accepted navigations write the URL into
 * state, which RefreshableWebView compares against the view's URL before calling loadUrl. Links
 * that isWebViewUrl rejects are sent out as an ACTION_VIEW intent and reported through Tracker
 * instead of being loaded.
 */
package app.nifty.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.model.UrlValidator
import urls.isWebViewUrl
import logging.AppLog
import tracking.Tracker

/**
 * Mirrors page loading and navigation into the Compose state and routes links to sites outside
 * NavigationRules to another app.
 */
class AppWebViewClient(
    private val state: WebViewState,
    private val canGoBack: MutableState<Boolean>,
    private val context: Context,
    private val referer: MutableState<String?>,
) : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        // data:text/html documents are never written as the page URL, and an unchanged URL is not
        // written again, so state.url keeps the last real address.
        if (url != null && !url.startsWith("data:text/html") && state.url.value != url) {
            state.setUrl(url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state.loading.value = false
        // canGoBack is refreshed only here, once each page finishes; it enables the BackHandler in
        // RefreshableWebView.
        canGoBack.value = view?.canGoBack() ?: false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loading.value = true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val originalUrl = view?.originalUrl
        val url = request?.url
        val currentUrl = url?.toString()

        // Returning true tells the WebView not to load the request, so tel: and mailto: links are
        // dropped here without opening anything.
        if ((currentUrl ?: "").startsWith("tel:") || (currentUrl ?: "").startsWith("mailto:")) {
            return true
        }

        // A URL that the UrlValidator constructor throws on becomes null and falls through to the
        // default WebView handling below.
        val validUrl = currentUrl?.let {
            try {
                UrlValidator(it)
            } catch (exception: Exception) {
                AppLog.d(exception, "Failed to convert to URL type")
                null
            }
        }?.url

        if (validUrl != null) {
            // URLs of sites that the web view does not keep are opened in the external browser
            if (!isWebViewUrl(validUrl)) {
                // The query is stripped before logging, so a link ending in ?x=1 is recorded
                // without that part; a missing URL is logged as an empty string.
                val realURL = url?.buildUpon()?.clearQuery()?.build()?.toString() ?: ""
                val originURL = if (originalUrl != null) {
                    Uri.parse(originalUrl)?.buildUpon()?.clearQuery()?.build()?.toString() ?: ""
                } else {
                    ""
                }

                // All three custom keys are set before send, so each report carries the redirect
                // and origin URLs.
                val tracker = Tracker.instance()
                tracker.setCustomKey("EventType", "ExternalBrowserRedirect")
                tracker.setCustomKey("RedirectURL", realURL)
                tracker.setCustomKey("OriginalURL", originURL)

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(validUrl))
                try {
                    context.startActivity(intent)
                    tracker.send(Throwable("ExternalBrowserRedirect"))
                } catch (exception: ActivityNotFoundException) {
                    AppLog.i(exception, "Activity not found for external browser")
                    tracker.send(Throwable("ExternalBrowserRedirect", exception))
                }

                // For a server redirect to an outside site, state is pointed back at the view's
                // original URL.
                if (request!!.isRedirect && originalUrl != null) {
                    state.setUrl(originalUrl)
                }
                return true
            }

            // The accepted URL and the request's Referer, or a fixed fallback when it has none,
            // are stored so that a later loadUrl from RefreshableWebView sends that header.
            state.setUrl(validUrl)
            referer.value = request!!.requestHeaders?.get("Referer") ?: "https://static.app.example/"
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
