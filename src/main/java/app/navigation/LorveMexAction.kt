/*
 * Two actions that use the navigator to open either the LorveMex reading info page or the SMS
 * request screen.
 */
package app.navigation

class LorveMexReadingInfoAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        mainNavigator.openLorveMexReadingInfo()
    }
}

class SmsRequestAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        // When the SMS request route is already current, nothing happens, so no duplicate entry is
        // stacked.
        when (mainNavigator.currentRoute) {
            SmsRequestRoute.smsRequestRoute.route -> {}
            else -> {
                mainNavigator.navController.navigate(SmsRequestRoute.smsRequestRoute.route)
            }
        }
    }
}
