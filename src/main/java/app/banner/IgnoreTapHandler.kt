/*
 * A no-op handler that ignores the UrlValidator; NotificationPanel uses it as its default onClick.
 */
package app.banner

import app.model.UrlValidator

object IgnoreTapHandler : (UrlValidator) -> Unit {
    override fun invoke(url: UrlValidator) {
        //do nothing
    }
}
