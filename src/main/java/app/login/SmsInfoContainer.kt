/*
 * Draws a full-width box with a 1 dp primary-coloured border and 16 dp inner padding. It stacks a
 * fixed heading in the primary colour above the caller's content, with 8 dp between children.
 */
package app.login

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SmsInfoContainer(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().border(1.dp, MaterialTheme.colors.primary).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = "お困りの方", color = MaterialTheme.colors.primary, style = MaterialTheme.typography.body2)
        // The caller's content comes after the heading, inside the same padded border.
        content()
    }
}
