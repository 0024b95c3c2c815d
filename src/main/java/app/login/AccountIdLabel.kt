package app.login

import androidx.compose.material.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AccountIdLabel {
    @Composable
    operator fun invoke() {
            // The text style is read from a composition local, so it follows the current theme.
            // The colour is the base colour at 0.8 alpha, and the text is capped at two lines.
            Text(
                "@acme ID または @acmeユーザー名", color = LocalContentColor.current.copy(alpha = 0.8f), maxLines = 2, style = MaterialTheme.typography.bodyLarge,
            )
    }
}
