/*
 * Puts an icon button showing the logo in the top bar, which opens the forgotten-ID screen.
 */
package app.account.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

// トップバーのアクション部分
@Composable
internal fun SmsRequestTopBarAction(
    directions: SmsRequestDirections,
) {
    IconButton(
        onClick = { directions.navigateToIdForget() },
        content = SmsRequestComposables.logo,
    )
}
