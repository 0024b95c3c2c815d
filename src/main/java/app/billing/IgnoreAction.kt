/*
 * The default onUrl handler, which accepts a URL and does nothing.
 */
package app.billing

import app.model.UrlValidator

internal object IgnoreAction : (UrlValidator) -> Unit {
    override fun invoke(url: UrlValidator) {
        return
    }
}
