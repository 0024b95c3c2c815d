/*
 * Adapts MainNavigator into a () -> Unit callback for announcement navigation.
 */
package app.navigation

class NavigateAnnouncementRef(navigator: MainNavigator, variant: Int) : () -> Unit {
    val navigator: MainNavigator = navigator
    val variant: Int = variant

    // variant picks which navigator action runs
    override fun invoke() {
        // Variant 0 opens announcements; any other value, negative included, opens mobile info.
        when (variant) {
            0 -> navigator.navigateToAnnouncement()
            else -> navigator.navigateToMobileInfo()
        }
    }
}
