/*
 * Renders ScreenLink, a full-width outlined button with a padded text label.
 */
package app.ui.piechart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width outlined button leading to another screen, such as データおかわり.
 */
@Composable
fun ScreenLink(label: String, onClick: () -> Unit) {
    // fillMaxWidth makes the button span its parent, and the caller's onClick is passed through
    // unchanged.
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = label, modifier = Modifier.padding(8.dp))
    }
}
