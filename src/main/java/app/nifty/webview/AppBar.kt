package app.nifty.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Worked value: 72 - 4 gives a fixed height of 68.dp, applied after fillMaxHeight so the explicit
 * height wins.
 */
val TopBarHeightModifier = Modifier.fillMaxHeight().height((72 - 4).dp)

/**
 * Top bar shell built on the Material [TopAppBar]. The navigation icon,
 * the [title] and the [action] row are placed inside a [ConstraintLayout].
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationIcon: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    action: @Composable RowScope.() -> Unit = {},
) {
    // fillMaxWidth is appended to the caller's modifier, so the bar always spans the full width.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        ConstraintLayout(Modifier.fillMaxSize()) {
            val (navigationRef, titleRef, actionRef) = createRefs()
            // With no navigation icon its reference stays unconstrained and nothing is placed at
            // the start.
            if (navigationIcon != null) {
                Box(
                    Modifier.constrainAs(navigationRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                ) {
                    navigationIcon()
                }
            }
            // The title centres on the whole bar, not the gap between icon and actions, so it
            // stays put whether or not a navigation icon is present; a long title can overlap both
            // sides.
            Box(Modifier.constrainAs(titleRef) { centerTo(parent) }) {
                title()
            }
            // Action content is laid out as a Row pinned to the end edge, so several buttons stack
            // leftward from the end.
            Row(
                modifier = Modifier.constrainAs(actionRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
                content = action,
            )
        }
    }
}

/** Small round dot that marks pending notifications. */
@Composable
fun NotificationDot(modifier: Modifier = Modifier) {
    // Size is fixed at 8.dp and the colour comes from the theme's error colour; clipping to a
    // circle before the background keeps the fill round.
    Box(
        modifier
            .size(8.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.error),
    )
}

/**
 * Notification icon button for the trailing position of a [TopBar].
 * [showBadge] shows the notification dot next to the icon.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,

    onClick: () -> Unit = {},
) {

    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The dot is drawn only while showBadge is true; the click handler works either way.
        NotificationIcon(showBadge)
    }

}
