/*
 * Shows the announcement button, whose remembered click handler calls
 * directions.navigateToAnnouncement and is rebuilt only when onEvent or directions change.
 */
package app.point

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.drawer.ActionButton
import app.model.NavigationItem

@Composable
fun PointAnnouncementButton(
    visible: Boolean,
    onEvent: (NavigationItem) -> Unit,
    directions: PointDirections
) {
    val action: () -> Unit = remember(onEvent, directions) {
        { directions.navigateToAnnouncement() }
    }
    ActionButton(action = action, visible = visible)
}
