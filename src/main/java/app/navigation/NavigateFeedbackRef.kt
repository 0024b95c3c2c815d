/*
 * Adapts MainNavigator into a () -> Unit callback for feedback or an in-app web page.
 */
package app.navigation

import app.model.UrlValidator

class NavigateFeedbackRef(navigator: MainNavigator, variant: Int) : () -> Unit {
    val navigator: MainNavigator = navigator
    val variant: Int = variant

    // variant picks which navigator action runs
    override fun invoke() {
        // Variant 0 opens feedback; any other value builds a UrlValidator for the fixed portal
        // address on each call and opens its url in a web view.
        when (variant) {
            0 -> navigator.navigateToFeedback()
            else -> navigator.openWebView(UrlValidator("https://www.portal.example/").url)
        }
    }
}
