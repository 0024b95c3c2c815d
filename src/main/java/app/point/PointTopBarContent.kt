/*
 * Top-bar actions for the point screen: the announcement button, drawn at high content alpha so it
 * keeps full emphasis whatever alpha the enclosing bar provides.
 */
package app.point

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.model.NavigationItem

@Composable
fun RowScope.PointTopBarContent(
    visible: Boolean,
    onEvent: (NavigationItem) -> Unit,
    directions: PointDirections
) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        PointAnnouncementButton(visible, onEvent, directions)
    }
}
