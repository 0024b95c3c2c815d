package app.ui.piechart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width text button closing a card, such as 詳細を見る under the usage chart.
 */
@Composable
fun ActionLink(label: String, onClick: () -> Unit) {
    // fillMaxWidth makes the whole card width tappable; the padding adds height around the label.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = label, modifier = Modifier.padding(8.dp))
    }
}
