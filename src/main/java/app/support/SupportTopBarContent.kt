package app.support

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.model2.NavigationItem

@Composable
fun SupportTopBarContent(enabled: Boolean, onNavigate: (NavigationItem) -> Unit, directions: SupportDirections) {
    // Full alpha for light content on a light theme or dark content on a dark one, 0.87 otherwise
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        SupportAnnouncementButton(enabled, onNavigate, directions)
    }
}
