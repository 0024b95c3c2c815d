package app.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.model2.NavigationItem

@Composable
fun RowScope.BillingTopAppBarContent(
    enabled: Boolean,
    onSelectContent: (NavigationItem) -> Unit,
    directions: BillingDirections
) {
    // Contrasting colours get full alpha 1.0; otherwise content is dimmed to 0.87.
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.high,
        content = {
            BillingAnnouncementButton(
                enabled,
                onSelectContent,
                directions
            )
        }
    )
}
