/*
 * Shows a drawer tab's title as 10 sp text, a text-only counterpart to IconContent.
 */
package app.nifty.webview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class TextContent(private val tab: DrawerTab) {
    @Composable
    fun Content() {
        Text(
            tab.title,
            fontSize = 10.sp,
        )
    }
}
