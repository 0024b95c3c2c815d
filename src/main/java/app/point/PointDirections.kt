/*
 * Navigation callbacks for the point screen; data-class equality lets remember keys compare it by
 * value.
 */
package app.point

import app.nifty.webview.DrawerDirections

data class PointDirections(
    val onNavigateToLogin: () -> Unit,
    val onNavigateToHomeTab: (String) -> Unit,
    val onNavigateToAnnouncement: () -> Unit,
    val onNavigateToMaintenance: () -> Unit,
    val drawerDirections: DrawerDirections
)
