/*
 * Two small actions on the navigator: one goes to the in-app info screen, and the other opens the
 * company privacy page in the web view.
 */
package app.navigation

import app.model.UrlValidator

class AppInfoAction(private val mainNavigator: MainNavigator) {
    /**
     * Goes to the app info route.
     */
    operator fun invoke() {
        mainNavigator.navigateToAppInfo()
    }
}

class PrivacyAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        val url = "https://www.provider.example/privacy/"
        UrlValidator.validate(url)
        mainNavigator.openWebView(url = url)
    }
}
