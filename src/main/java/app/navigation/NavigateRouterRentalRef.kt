/*
 * Adapts MainNavigator into a () -> Unit callback with three possible actions.
 */
package app.navigation

class NavigateRouterRentalRef(navigator: MainNavigator, variant: Int) : () -> Unit {
    val navigator: MainNavigator = navigator
    val variant: Int = variant

    // variant picks which navigator action runs
    override fun invoke() {
        // 0 opens router rental, 1 opens announcements, and any other value handles a deep link.
        when (variant) {
            0 -> navigator.navigateToRouterRental()
            1 -> navigator.navigateToAnnouncement()
            else -> navigator.handleDeepLink()
        }
    }
}
