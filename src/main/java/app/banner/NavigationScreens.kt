/*
 * Builds menu buttons that show an icon above a title on a surface-colored Material button, with
 * an optional dot marking selection. IconTitleButton does all the layout and styling, while the
 * mail, my page, news and notice wrappers only fix its icon and title and choose which of enabled
 * and selected their callers may set.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

object NavigationScreens {
    /**
     * Elevation is given as a plain Float of dp and spread over the button's elevation states;
     * clicks go straight to onClick.
     */
    @Composable
    fun IconTitleButton(
        modifier: Modifier = Modifier,
        icon: @Composable () -> Unit,
        title: String,
        enabled: Boolean = true,
        selected: Boolean = false,
        elevation: Float = 4f,
        onClick: () -> Unit = {}
    ) {
        // Pressed elevation is a quarter of the resting value, so the default 4f rests at 4dp and
        // drops to 1dp when pressed, and a disabled button lies flat at 0dp.
        Button(
            onClick = onClick,
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = elevation.dp,
                pressedElevation = (elevation / 4f).dp,
                disabledElevation = 0.dp,
                focusedElevation = elevation.dp
            ),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
            contentPadding = PaddingValues(0.dp),
            modifier = modifier
        ) {
            // With the button's content padding set to zero, this layout places icon, title and
            // dot without any default inset.
            ConstraintLayout {
                // All three references are created on every pass, even when selected is false and
                // the badge reference goes unused.
                val (iconRef, titleRef, badgeRef) = createRefs()
                Box(
                    modifier = Modifier.constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                ) {
                    icon()
                }
                Text(
                    text = title,
                    modifier = Modifier.constrainAs(titleRef) {
                        // The title hangs from the icon's bottom edge, so a taller icon pushes the
                        // title down; both stay centered on the layout.
                        top.linkTo(iconRef.bottom)
                        centerHorizontallyTo(parent)
                    }
                )
                // Dot shown at the icon's corner while selected
                if (selected) {
                    SelectionDot(
                        modifier = Modifier.constrainAs(badgeRef) {
                            // Pinning the dot's top and end to the icon's top and end keeps it
                            // inside the icon's bounds at its top end corner, which is the right
                            // side in left-to-right layouts.
                            top.linkTo(iconRef.top)
                            end.linkTo(iconRef.end)
                        }
                    )
                }
            }
        }
    }

    /**
     * Callers must supply enabled and selected, making this the only wrapper here that can be
     * disabled.
     */
    @Composable
    fun MailButton(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        selected: Boolean,
        onClick: () -> Unit = {}
    ) =
        IconTitleButton(
            modifier = modifier,
            icon = MenuIcons.mailIcon,
            title = "メール",
            enabled = enabled,
            selected = selected,
            onClick = onClick
        )

    /**
     * Leaves enabled and selected at their defaults, so this button is always enabled and never
     * shows the selection dot.
     */
    @Composable
    fun MyPageButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) =
        IconTitleButton(
            modifier = modifier,
            icon = MenuIcons.mypageIcon,
            title = "マイページ",
            onClick = onClick
        )

    @Composable
    fun NewsButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) =
        IconTitleButton(
            modifier = modifier,
            icon = MenuIcons.newsIcon,
            title = "ニュース",
            onClick = onClick
        )

    /**
     * Passes enabled as true, matching the default, while the caller decides whether the selection
     * dot appears.
     */
    @Composable
    fun NoticeButton(
        modifier: Modifier = Modifier,
        selected: Boolean,
        onClick: () -> Unit = {}
    ) =
        IconTitleButton(
            modifier = modifier,
            icon = MenuIcons.noticeIcon,
            title = "お知らせ",
            enabled = true,
            selected = selected,
            onClick = onClick
        )

    /**
     * The dot is 8dp in size and is clipped to a circle, so the rectangular
     * background fill shows as round.
     */
    @Composable
    fun SelectionDot(
        modifier: Modifier = Modifier
    ) =
        Box(
            modifier = modifier.size(8.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.secondary, RectangleShape)
        )
}
