/*
 * Opens the url held by a given UrlValidator in MainNavigator's web view.
 */
package app.navigation

import app.model.UrlValidator

class OpenUrlRef(navigator: MainNavigator) : (UrlValidator) -> Unit {
    val navigator: MainNavigator = navigator
    override fun invoke(p: UrlValidator) { navigator.openWebView(p.url) }
}
