/*
 * Draws a clickable text link followed by a right-pointing chevron icon, with text and icon both
 * in the theme's onBackground colour. The chevron vector is built once, on first use, and every
 * call shares it.
 */
package app.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A link row: the text and a chevron after it; the whole row takes the click.
 */
@Composable
fun ChevronLinkText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    // The click handler is chained after the caller's modifier. Vertical centring keeps the 24dp
    // icon level with the text line.
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        val style = MaterialTheme.typography.bodyLarge
        val contentColor = MaterialTheme.colorScheme.onBackground
        Text(text, color = contentColor, style = style)
        // The 16dp start padding separates the icon from the text. The tint overrides the vector's
        // own fill colour.
        Icon(chevron, "icon_arrow_white", Modifier.padding(start = 16.dp), tint = contentColor)
    }
}

/**
 * The lazy delegate builds the vector on first access and returns the same instance afterwards.
 */
private val chevron: ImageVector by lazy {
    // The path runs (10,6) → (8.59,7.41) → (13.17,12) → (8.59,16.59) → (10,18) → (16,12) and then
    // closes, giving a right-pointing chevron in a 24×24 viewport.
    ImageVector.Builder("Filled.ChevronRight", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(10.0f, 6.0f)
            lineTo(8.59f, 7.41f)
            lineTo(13.17f, 12.0f)
            lineToRelative(-4.58f, 4.59f)
            lineTo(10.0f, 18.0f)
            lineToRelative(6.0f, -6.0f)
            close()
        }
    }.build()
}
