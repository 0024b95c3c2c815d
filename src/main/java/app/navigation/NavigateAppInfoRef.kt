/*
 * Adapts MainNavigator into a () -> Unit callback for app info navigation.
 */
package app.navigation

class NavigateAppInfoRef(navigator: MainNavigator, variant: Int) : () -> Unit {
    val navigator: MainNavigator = navigator
    val variant: Int = variant

    // variant picks which navigator action runs
    override fun invoke() {
        // Variant 0 opens app info; every other value opens router rental.
        when (variant) {
            0 -> navigator.navigateToAppInfo()
            else -> navigator.navigateToRouterRental()
        }
    }
}
