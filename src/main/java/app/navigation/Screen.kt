package app.navigation

/** Top-level routes of the app's navigation graph: the login and main graphs and the tutorial. */
open class Screen(val route: String) {
    /**
     * Navigation matches destinations by route, so these strings must stay unique across the
     * graph.
     */
    data object LoginScreen : Screen("login")
    data object MainScreen : Screen("main")
    data object TutorialScreen : Screen("tutorial")
}

/** The SMS code entry screen of the login graph; its account id is a path argument. */
data object SmsLoginScreen : Screen("loginSmsLogin/{accountId}")
