/*
 * Lays out a top bar with three slots in a ConstraintLayout that fills its parent. The optional
 * navigation icon is pinned to the start edge and the actions to the end edge, both centred
 * vertically. The title row fills the whole bar and centres its content, so the title stays
 * centred on the full width whatever the widths of the two side slots.
 */
package app.nifty.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun TopBarLayout(
    navigationIcon: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (navigationRef, titleRef, actionsRef) = createRefs()

        // With no navigation icon, no start slot is composed, and the title remains centred.
        if (navigationIcon != null) {
            Row(
                modifier = StartSlotModifier.constrainAs(navigationRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn at full content alpha, while the actions below use medium
                // alpha.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = navigationIcon)
            }
        }

        // Because this row spans the full size, it lies under both side slots rather than between
        // them, and a long title can run beneath them.
        Row(
            modifier = Modifier.fillMaxSize().constrainAs(titleRef) {
                centerTo(parent)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Any text in the title picks up the theme's h6 style unless it sets its own.
            ProvideTextStyle(MaterialTheme.typography.h6) {
                title()
            }
        }

        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Row(
                modifier = Modifier.fillMaxHeight().constrainAs(actionsRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                actions()
            }
        }
    }
}
