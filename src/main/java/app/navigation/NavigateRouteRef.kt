/*
 * Forwards a route string to MainNavigator's home-tab navigation, the same call NavigateHomeTabRef
 * makes.
 */
package app.navigation

class NavigateRouteRef(navigator: MainNavigator) : (String) -> Unit {
    val navigator: MainNavigator = navigator
    override fun invoke(p: String) { navigator.navigateHomeTabRoute(p) }
}
