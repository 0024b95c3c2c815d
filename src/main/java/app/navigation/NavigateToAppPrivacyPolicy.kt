/*
 * Opens the fixed privacy policy URL in the navigator's web view when invoked.
 */
package app.navigation

import app.model.UrlValidator

class NavigateToAppPrivacyPolicy(private val navigator: MainNavigator) : () -> Unit {
    override fun invoke() {
        navigator.openWebView(UrlValidator("https://static.app.example/android/privacypolicy/index.html").url)
    }
}
