package app.support

import androidx.compose.runtime.Composable
import app.model2.NavigationItem
import app.nifty.webview.ActionButton

@Composable
fun DrawerContent(navigationState: Boolean, onNavigate: (NavigationItem) -> Unit, drawerDirections: SupportDirections) {
    // The bell records the announcement selection, then opens the announcements.
    ActionButton(
        onClick = {
            onNavigate(NavigationItem.Announcement("サポート"))
            drawerDirections.navigateToAnnouncement()
        },
        enabled = navigationState,
    )
}
