/*
 * Adapts MainNavigator into a () -> Unit callback for the Q&A screen.
 */
package app.navigation

class NavigateQaRef(navigator: MainNavigator, variant: Int) : () -> Unit {
    val navigator: MainNavigator = navigator
    val variant: Int = variant

    // variant picks which navigator action runs
    override fun invoke() {
        // Variant 0 opens Q&A; any other value opens app info instead.
        when (variant) {
            0 -> navigator.navigateToQa()
            else -> navigator.navigateToAppInfo()
        }
    }
}
