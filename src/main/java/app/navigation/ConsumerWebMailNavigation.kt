/*
 * Turns a MainNavigator receiver into a callback: kind 0 opens the consumer web mail page in the
 * in-app web view, and any other kind opens announcements.
 */
package app.navigation

import java.net.URLEncoder
import app.model.UrlValidator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConsumerWebMailNavigation(arity: Int, receiver: Any, owner: Class<*>?, name: String, signature: String,
                                        flags: Int, private val kind: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (kind) {
            0 -> with(receiver as MainNavigator) {
                val url = UrlValidator("https://webmail.example/mailer/sp/")
                // Skipped when the web mail route is already current, so repeated taps don't stack
                // duplicate entries.
                if (currentRoute != Route.WebMailWebView.route) {
                    // The URL is percent-encoded so its slashes and colon stay inside one route
                    // argument.
                    navController.navigate("webMail/" + URLEncoder.encode(url.url, "utf-8"))
                }
            }
            else -> (receiver as MainNavigator).navigateToAnnouncement()
        }
    }
}
