/*
 * A no-op handler that ignores the UrlValidator; NotificationList uses it as its default onClick.
 */
package app.banner

import app.model.UrlValidator

object IgnoreEventHandler : (UrlValidator) -> Unit {
    override fun invoke(url: UrlValidator) {
        //do nothing
    }
}
