package app.navigation

class LorveMexReadingInfoAction(private val mainNavigator: MainNavigator) {
    /**
     * Opens the reading info page with its referer.
     */
    operator fun invoke() {
        mainNavigator.openLorveMexReadingInfo()
    }
}

class LorveMexAction(private val mainNavigator: MainNavigator) {
    operator fun invoke() {
        val mainNavigator = mainNavigator

        // Navigates to SMS login unless it is already showing, so no duplicate is pushed.
        when (mainNavigator.currentRoute) {
            LoginSmsRoute.loginSmsRoute.route -> {}
            else -> {
                mainNavigator.navController.navigate(LoginSmsRoute.loginSmsRoute.route)
            }
        }
    }
}
