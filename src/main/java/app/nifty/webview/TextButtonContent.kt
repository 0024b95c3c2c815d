/*
 * Shows a button label in a button's row, styled with the Material theme's button typography.
 */
package app.nifty.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TextButtonContent(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.button
    )
}
