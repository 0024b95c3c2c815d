/*
 * Renders the login button caption in the theme's onPrimary colour, so it contrasts with a
 * primary-coloured button.
 */
package app.login

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object LoginButtonLabel {
    @Composable
    operator fun invoke() {
            Text(
                "ログイン", color = MaterialTheme.colorScheme.onPrimary,
            )
    }
}
