/*
 * SupportAction opens the support page, and NavigateUpAction moves one step up through
 * handleDeepLink.
 */
package app.navigation

class SupportAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        mainNavigator.openSupport()
    }
}

class NavigateUpAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        mainNavigator.handleDeepLink()
    }
}
