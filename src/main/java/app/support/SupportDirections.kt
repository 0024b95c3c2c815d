/*
 * Bundles the navigation callbacks the support screen needs, together with the drawer's own
 * directions.
 */
package app.support

import app.nifty.webview.DrawerDirections

data class SupportDirections(
    val navigateToHomeTab: (String) -> Unit,
    val navigateToAnnouncement: () -> Unit,
    val navigateToMaintenance: () -> Unit,
    val drawerDirections: DrawerDirections
)
