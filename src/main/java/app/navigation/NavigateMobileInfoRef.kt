/*
 * Adapts MainNavigator into a () -> Unit callback with three possible actions.
 */
package app.navigation

class NavigateMobileInfoRef(navigator: MainNavigator, variant: Int) : () -> Unit {
    val navigator: MainNavigator = navigator
    val variant: Int = variant

    // variant picks which navigator action runs
    override fun invoke() {
        // 0 opens mobile info, 1 opens feedback, and any other value handles a deep link.
        when (variant) {
            0 -> navigator.navigateToMobileInfo()
            1 -> navigator.navigateToFeedback()
            else -> navigator.handleDeepLink()
        }
    }
}
