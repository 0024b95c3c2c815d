/*
 * Opens the FAQ page in the web view through the shared navigator.
 */
package app.navigation

class FaqAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        mainNavigator.openFaq()
    }
}
