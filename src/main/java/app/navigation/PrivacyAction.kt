package app.navigation

import app.model2.UrlValidator

class AppInfoAction(private val mainNavigator: MainNavigator) {
    /**
     * Goes to the app info route, which navigateToHome uses as home.
     */
    operator fun invoke() {
        mainNavigator.navigateToHome()
    }
}

class PrivacyAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        val mainNavigator = mainNavigator
        val url = "https://www.provider.example/privacy/"
        // A failed check throws here, before any navigation takes place.
        UrlValidator.validate(url)
        mainNavigator.openWebView(url = url)
    }
}
