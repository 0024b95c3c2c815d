/*
 * Bell icon with an optional badge dot, both in one ConstraintLayout: the icon is centred and the
 * dot sits at the top-end corner.
 */
package app.nifty.webview

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
internal fun NotificationIcon(visible: Boolean) {
    ConstraintLayout {
        val (icon, badge) = createRefs()

        Icon(Icons.Filled.Notifications, "Notification", Modifier.constrainAs(icon, CenterConstraint))
        // When visible is false, the badge reference is created but never used, so only the icon
        // is laid out.
        if (visible)
            NotificationDot(Modifier.constrainAs(badge, EndConstraint))
    }
}
