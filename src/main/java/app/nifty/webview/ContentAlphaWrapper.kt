/*
 * Sets the content alpha for the wrapped content from the theme's lightness and the luminance of
 * the current content color.
 */
package app.nifty.webview

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance

@Composable
private fun ContentAlphaWrapper(content: @Composable () -> Unit) {
    val isLight = MaterialTheme.colors.isLight
    val contentColor = LocalContentColor.current
    val brightness = contentColor.luminance()
    // Content that contrasts with the theme gets 0.87 and all other content gets 1.0. For example,
    // black text (luminance 0) on a light theme gets 0.87, and white text on a light theme gets
    // 1.0.
    val alpha = if (if (isLight) {
        brightness <= 0.5
    } else {
        brightness >= 0.5
    }) 0.87f else 1.0f
    CompositionLocalProvider(
        LocalContentAlpha provides alpha,
        content = content
    )
}
