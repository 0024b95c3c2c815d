package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.EmergencyNotification
import app.model2.LoadState
import app.model2.NavigationItem
import app.model2.UrlValidator

/**
 * Draws the list only when the state is Exists; every other state draws nothing and emits no
 * placeholder.
 */
@Composable
fun NotificationPanel(
    modifier: Modifier = Modifier,
    notifications: LoadState<List<EmergencyNotification>>,
    onClick: (UrlValidator) -> Unit = IgnoreTapHandler,
    onNavigate: (NavigationItem) -> Unit = {}
) {
    if(notifications is LoadState.Exists) {
        NotificationList(
            modifier = modifier,
            notifications = notifications.value,
            onClick = onClick,
            onNavigate = onNavigate
        )
    }
}
