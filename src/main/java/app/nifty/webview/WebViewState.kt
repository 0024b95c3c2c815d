/*
 * Holds the loading flag and current URL shared by the view and client.
 */
package app.nifty.webview

import androidx.compose.runtime.mutableStateOf

class WebViewState(url: String) {
    val loading = mutableStateOf(false)
    val url = mutableStateOf(url)

    fun setUrl(value: String) {
        url.value = value
    }
}
