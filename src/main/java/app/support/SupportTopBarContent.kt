package app.support

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance
import app.model2.NavigationItem
import app.theme.ColorScheme
import app.theme.ThemeLocals

@Composable
fun SupportTopBarContent(navigationState: Boolean, onNavigate: (NavigationItem) -> Unit, drawerDirections: SupportDirections) {
    // Luminance runs 0 to 1, so 0.5 splits light content from dark.
    val contentLuminance = LocalContentColor.current.luminance()
    // Full alpha when the content colour contrasts with the theme, 0.87 otherwise
    val highContrast = if ((ThemeLocals.current as ColorScheme).isDark()) contentLuminance > 0.5f else contentLuminance < 0.5f
    // Example: on a dark theme, white content (luminance 1.0) gets alpha 1.0, while near-black
    // content gets 0.87.
    CompositionLocalProvider(LocalContentAlpha provides if (highContrast) 1.0f else 0.87f) {
        DrawerContent(navigationState, onNavigate, drawerDirections)
    }
}
