/*
 * Shows one of two fixed strings in bodyLarge style: the first when visible is true, the second
 * when false.
 */
package app.login

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class VisibilityToggleLabel(val visible: Boolean) {

    @Composable
    operator fun invoke() {
            Text(
                if (visible) "非表示" else "表示", style = MaterialTheme.typography.bodyLarge,
            )
    }
}
