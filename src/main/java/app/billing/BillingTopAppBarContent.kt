/*
 * Places the billing announcement button in a top app bar row. Its content alpha is chosen from
 * the inherited content colour's luminance and from whether the theme is light.
 */
package app.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance
import app.model.NavigationItem

@Composable
fun RowScope.BillingTopAppBarContent(
    enabled: Boolean,
    onSelectContent: (NavigationItem) -> Unit,
    directions: BillingDirections
) {
    val contentColor = LocalContentColor.current
    val isDarkMode = !MaterialTheme.colors.isLight
    // In a dark theme, luminance below 0.5 counts as high contrast; in a light theme, luminance
    // above 0.5 does. For example, luminance 0.8 in a light theme gives alpha 1.0, and exactly 0.5
    // gives 0.87 in either theme.
    val highContrast = if (isDarkMode) contentColor.luminance() < 0.5f else contentColor.luminance() > 0.5f
    val alpha = if (highContrast) 1.0f else 0.87f
    CompositionLocalProvider(
        LocalContentAlpha provides alpha,
        content = {
            BillingAnnouncementButton(
                enabled,
                onSelectContent,
                directions
            )
        }
    )
}
