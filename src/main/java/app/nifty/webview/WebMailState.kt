/*
 * Observable web view state: the current URL, seeded by the constructor, plus a loading flag.
 */
package app.nifty.webview

import androidx.compose.runtime.mutableStateOf

class WebMailState(url: String) {
    val isLoading = mutableStateOf(false)
    @JvmField val currentUrl = mutableStateOf(url)

    fun setCurrentUrl(url: String) {
        currentUrl.value = url
    }
}
