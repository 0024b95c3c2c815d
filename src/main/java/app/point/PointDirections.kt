package app.point

import app.nifty.webview.DrawerDirections

/**
 * Navigation callbacks supplied by the host, so point screens never reference routes directly.
 */
data class PointDirections(
    val navigateToPointEnable: () -> Unit,
    val navigateByTab: (String) -> Unit,
    val navigateToAnnouncement: () -> Unit,
    val navigateToMaintenance: () -> Unit,
    val drawerDirections: DrawerDirections
)
