package app.login

import androidx.compose.material.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PasswordLabel {
    @Composable
    operator fun invoke() {
            // The style comes from a composition local, so the label follows the theme.
            // Drawn at 0.8 alpha with at most two lines, matching the account ID label.
            Text(
                "パスワード", color = LocalContentColor.current.copy(alpha = 0.8f), maxLines = 2, style = MaterialTheme.typography.bodyLarge,
            )
    }
}
