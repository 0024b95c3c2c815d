package app.support

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance
import app.model.NavigationItem

@Composable
fun SupportTopBarContent(enabled: Boolean, onNavigate: (NavigationItem) -> Unit, directions: SupportDirections) {
    // Luminance runs 0 to 1, so 0.5 splits light content from dark.
    val contentLuminance = LocalContentColor.current.luminance()
    // Full alpha for light content on a light theme or dark content on a dark one, 0.87 otherwise
    val highContrast = if (MaterialTheme.colors.isLight) contentLuminance > 0.5f else contentLuminance < 0.5f
    // Example: on a light theme, white content (luminance 1.0) gets alpha 1.0, while near-black
    // content gets 0.87.
    CompositionLocalProvider(LocalContentAlpha provides if (highContrast) 1.0f else 0.87f) {
        SupportAnnouncementButton(enabled, onNavigate, directions)
    }
}
