/*
 * Opens the inquiry page in the web view through the shared navigator.
 */
package app.navigation

class InquiryAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        mainNavigator.openInquiry()
    }
}
