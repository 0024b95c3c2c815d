/*
 * Shows the notification list only when the load state holds a value, and every other LoadState
 * draws nothing. The modifier and both callbacks are passed through unchanged to NotificationList.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.EmergencyNotification
import app.model.LoadState
import app.model.NavigationItem
import app.model.UrlValidator

@Composable
fun NotificationPanel(
    modifier: Modifier = Modifier,
    notifications: LoadState<List<EmergencyNotification>>,
    onClick: (UrlValidator) -> Unit = IgnoreTapHandler,
    onNavigate: (NavigationItem) -> Unit = {}
) {
    // The is-check smart-casts notifications, which makes .value readable here.
    if(notifications is LoadState.Exists) {
        NotificationList(
            modifier = modifier,
            notifications = notifications.value,
            onClick = onClick,
            onNavigate = onNavigate
        )
    }
}
