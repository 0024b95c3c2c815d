/*
 * Shows a title string in the theme's subtitle1 style and TitleColor, passing the caller's
 * modifier directly to the Text.
 */
package app.billing

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.TitleColor

@Composable
fun BillingTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(
        text = title,
        modifier = modifier,
        color = TitleColor,
        style = MaterialTheme.typography.subtitle1,
    )
}
