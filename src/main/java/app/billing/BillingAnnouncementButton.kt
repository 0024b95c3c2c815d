package app.billing

import androidx.compose.runtime.Composable
import app.model.NavigationItem
import app.nifty.webview.ActionButton

/**
 * The badge follows enabled alone; this button reads no count, so the caller decides when the
 * unread mark shows.
 */
@Composable
fun BillingAnnouncementButton(
    enabled: Boolean,
    onClick: (NavigationItem) -> Unit,
    directions: BillingDirections,
) {
    // The bell records the announcement selection, then opens the announcements; enabled shows
    // the unread mark.
    ActionButton(
        onClick = {
            onClick(NavigationItem.Announcement("利用料金"))
            directions.navigateToAnnouncement()
        },
        showBadge = enabled,
    )
}
