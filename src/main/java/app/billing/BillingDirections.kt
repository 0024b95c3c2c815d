/*
 * Holds the billing screen's navigation callbacks for the web view, home tab, announcements and
 * maintenance, plus the drawer directions.
 */
package app.billing

import app.model.UrlValidator
import app.nifty.webview.DrawerDirections

data class BillingDirections(
    val navigateToWebView: (UrlValidator) -> Unit,
    val navigateToHomeTab: (String) -> Unit,
    val navigateToAnnouncement: () -> Unit,
    val navigateToMaintenance: () -> Unit,
    val drawerDirections: DrawerDirections,
)
