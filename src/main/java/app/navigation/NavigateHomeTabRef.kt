/*
 * Forwards a route string to MainNavigator's home-tab navigation as a (String) -> Unit callback.
 */
package app.navigation

class NavigateHomeTabRef(navigator: MainNavigator) : (String) -> Unit {
    val navigator: MainNavigator = navigator
    override fun invoke(p: String) { navigator.navigateHomeTabRoute(p) }
}
