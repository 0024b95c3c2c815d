/*
 * Adapts openUrl into a callback that takes a UrlValidator, using the stored context.
 */
package app.navigation

import android.content.Context
import app.model.UrlValidator

class OpenUrlHandler(private val context: Context) : (UrlValidator) -> Unit {
    override fun invoke(url: UrlValidator) {
        openUrl(context, url.url)
    }
}
