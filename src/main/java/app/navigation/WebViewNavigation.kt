/*
 * Adapts MainNavigator.navigateToWebView into a one-argument callback, so a caller holding a
 * (UrlValidator) -> Unit can open the web view.
 */
package app.navigation

import app.model.UrlValidator
import kotlin.jvm.internal.AdaptedFunctionReference

private class WebViewNavigation(arity: Int, receiver: Any, owner: Class<*>?, name: String, signature: String, flags: Int) :
        AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (UrlValidator) -> Unit {
    override fun invoke(p0: UrlValidator) {
        (receiver as MainNavigator).navigateToWebView(p0)
    }
}
