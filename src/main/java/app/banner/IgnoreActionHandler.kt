/*
 * A no-op handler that ignores the UrlValidator; NotificationCard uses it as its default onClick.
 */
package app.banner

import app.model.UrlValidator

object IgnoreActionHandler : (UrlValidator) -> Unit {
    override fun invoke(url: UrlValidator) {
        //do nothing
    }
}
