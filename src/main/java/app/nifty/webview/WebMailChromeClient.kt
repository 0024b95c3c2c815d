/*
 * Handles a web view's requests for new windows, device permissions and file choosers.
 * onCreateWindow works out which link was tapped. With no link, it supplies a throwaway WebView
 * whose PopupWebViewClient sends attachment downloads to onDownloadFile and every other navigation
 * to a Custom Tab. With a link, it opens the link outside the app and declines the window.
 * onShowFileChooser keeps the page's callback in the shared filePathCallback state, so whoever
 * receives the chooser's result can answer the page.
 */
package app.nifty.webview

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.model.UrlValidator
import urls.isWebViewUrl
import android.content.ActivityNotFoundException
import app.navigation.openUrl
import timber.log.Timber

internal class WebMailChromeClient(
    private val onDownloadFile: (String, ManagedActivityResultLauncher<String, Boolean>) -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val fileChooserLauncher: ManagedActivityResultLauncher<
            Intent,
            ActivityResult>,
    private val filePathCallback: MutableState<ValueCallback<Array<Uri>>?>,
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // Returning false tells the web view that no window was created; a context is needed to
        // build the temporary WebView.
        if (view?.context == null) return false
        if (resultMsg == null) return false
        val result = view.hitTestResult
        val firstPageUrl = result.extra
        // For an image inside a link, the hit test extra is the image source. The anchor's href is
        // therefore read from the url entry that requestFocusNodeHref puts in the message data,
        // falling back to the extra when that entry is empty.
        val href = if (result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            val handler = view.handler
            val hrefMsg = handler.obtainMessage()
            view.requestFocusNodeHref(hrefMsg)
            val url = hrefMsg.data?.getString("url")
            if (url.isNullOrEmpty()) firstPageUrl else url
        } else {
            firstPageUrl
        }
        if (href.isNullOrEmpty()) {
            // Without a target URL the new window is backed by a temporary WebView
            val tempWebView = WebView(view.context).apply {
                webViewClient = PopupWebViewClient(
                    onDownloadFile = onDownloadFile,
                    permissionLauncher = permissionLauncher
                )
            }
            // Handing the WebView through the message's transport and sending the message back
            // completes the new-window handshake; returning true confirms that the window exists.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = tempWebView
            resultMsg.sendToTarget()
            return true
        }
        try {
            // This is a substring match, so any href containing this address goes through openUrl
            // instead of a Custom Tab.
            if (href.contains("https://mail.portal.example/mailer/?source=myportal")) {
                openUrl(
                    view.context,
                    UrlValidator("https://mail.portal.example/mailer/?source=myportal").url
                )
                return false
            }
            val context = view.context
            val url = UrlValidator(href)
            openInCustomTab(context, url.url)
        } catch (error: Exception) {
            Timber.i(error, "Failed to launch URL with Custom Tabs")
        }
        return false
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only pages from the origins that the web view itself loads get access
        val origin = request.origin?.toString()
        if (origin != null && isWebViewUrl(origin)) {
            // Grants every resource the page asked for, without checking which ones.
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Without a chooser the page's file input is answered as cancelled, so it is not left waiting.
        val params = fileChooserParams ?: return true.also { filePathCallback?.onReceiveValue(null) }
        val intent = params.createIntent()
        // Stored before launching so the result can reach the page; returning true commits this
        // code to answering the callback.
        this.filePathCallback.value = filePathCallback
        try {
            fileChooserLauncher.launch(intent)
        } catch (error: ActivityNotFoundException) {
            // With no app to handle the intent, the stored callback is cleared and answered with
            // null so the page's input is released.
            this.filePathCallback.value = null
            filePathCallback?.onReceiveValue(null)
        }
        return true
    }

    /**
     * Navigation client for the throwaway popup WebView; it returns true for every request, so
     * that view never loads a page itself.
     */
    private class PopupWebViewClient(
        private val onDownloadFile: (String, ManagedActivityResultLauncher<String, Boolean>) -> Unit,
        private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString() ?: return true
            // Attachment links, recognised by this substring, go to onDownloadFile together with
            // the permission launcher instead of to a browser.
            if (url.contains("MailAttachFileDownload")) {
                onDownloadFile(url, permissionLauncher)
                return true
            }
            if (view == null) return true
            try {
                val context = view.context
                val uri = UrlValidator(url)
                openInCustomTab(context, uri.url)
            } catch (error: Exception) {
                Timber.i(error, "Failed to launch URL with Custom Tabs")
            }
            return true
        }
    }
}
