/*
 * Draws a compact text button that shows the label for the current state and, on click, reports
 * the opposite value. It keeps no state itself, so the caller must pass the new value back in as
 * visible before the label and colour change.
 */
package app.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class VisibilityToggleButton(
    val onVisibilityChange: (Boolean) -> Unit,
    val visible: Boolean
) {
    @Composable
    operator fun invoke() {
            // When visible, the content colour is dimmed to 0.6 alpha.
            val contentColor = if (visible) {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
            } else {
                MaterialTheme.colorScheme.primary
            }
            val visibilityButtonColors = ButtonDefaults.textButtonColors(contentColor = contentColor)
            // Zero content padding and corners rounded at 16 percent keep the button tight around
            // its label.
            TextButton(
                onClick = { onVisibilityChange(!visible) },
                modifier = Modifier.padding(horizontal = 8.dp),
                shape = RoundedCornerShape(16),
                colors = visibilityButtonColors,
                contentPadding = PaddingValues(0.dp),
            ) { VisibilityToggleLabel(visible)() }
    }
}
