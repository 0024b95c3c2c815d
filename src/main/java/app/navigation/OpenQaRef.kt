/*
 * Wraps MainNavigator's Q&A navigation as a () -> Unit callback with no variant.
 */
package app.navigation

class OpenQaRef(navigator: MainNavigator) : () -> Unit {
    val navigator: MainNavigator = navigator
    override fun invoke() { navigator.navigateToQa() }
}
