/*
 * Shows emergency notifications as a vertical list of tappable warning rows, with dividers between
 * them. NotificationList walks the list and gives every row the same onClick and onNavigate pair,
 * so one set of handlers serves the whole list. On a tap, NotificationCard always calls onClick
 * with the url first and only then calls onNavigate with a section built from the message.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.EmergencyNotification
import app.model.NavigationItem
import app.model.UrlValidator

/**
 * Single warning line: a tap passes the notification's url to onClick, then its section to
 * onNavigate.
 */
@Composable
fun NotificationCard(
    modifier: Modifier = Modifier,
    notification: EmergencyNotification,
    onClick: (UrlValidator) -> Unit = IgnoreActionHandler,
    onNavigate: (NavigationItem) -> Unit = {}
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .clickable {
                // Each tap wraps the url in a new UrlValidator. The section passed to onNavigate
                // is titled with the message text, not the url.
                onClick(UrlValidator(notification.url))
                onNavigate(NavigationItem.EmergencySection(title = notification.message))
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = "Exclamation Icon",
            tint = MaterialTheme.colors.error
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the message whatever width the icon and spacer leave. Text longer than
        // two lines is cut off with an ellipsis.
        Text(
            text = notification.message,
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The list draws every notification in order as a card, and the caller's modifier applies to the
 * whole column rather than to each card.
 */
@Composable
fun NotificationList(
    modifier: Modifier = Modifier,
    notifications: List<EmergencyNotification>,
    onClick: (UrlValidator) -> Unit = IgnoreEventHandler,
    onNavigate: (NavigationItem) -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        notifications.forEachIndexed { index, notification ->
            NotificationCard(
                notification = notification,
                onClick = onClick,
                onNavigate = onNavigate
            )
            // Dividers go only between rows. With 3 notifications, indices 0 and 1 get one and
            // index 2 does not. An empty list draws nothing.
            if (index < notifications.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp
                )
            }
        }
    }
}
