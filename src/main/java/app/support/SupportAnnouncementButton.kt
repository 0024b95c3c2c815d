package app.support

import androidx.compose.runtime.Composable
import app.model.NavigationItem
import app.nifty.webview.ActionButton

/**
 * enabled only controls the badge; onClick ignores it, so the button stays clickable either way.
 */
@Composable
fun SupportAnnouncementButton(enabled: Boolean, onNavigate: (NavigationItem) -> Unit, directions: SupportDirections) {
    // The bell records the announcement selection, then opens the announcements.
    ActionButton(
        onClick = {
            onNavigate(NavigationItem.Announcement("サポート"))
            directions.navigateToAnnouncement()
        },
        showBadge = enabled,
    )
}
