package app.nifty.webview

/**
 * What each entry of the drawer menu (SettingsMenu) opens; every screen with a drawer builds one.
 */
class DrawerDirections(
    @JvmField val navigateToMyPage: () -> Unit,
    @JvmField val navigateToLorveMexInfo: () -> Unit,
    @JvmField val navigateToQa: () -> Unit,
    @JvmField val navigateToHowToUse: () -> Unit,
    @JvmField val navigateToFeedback: () -> Unit,
    @JvmField val navigateToAppInfo: () -> Unit,
    @JvmField val navigateToServiceList: () -> Unit,
    @JvmField val recruitment: () -> Unit,
    @JvmField val navigateToRouterRental: () -> Unit,
)
