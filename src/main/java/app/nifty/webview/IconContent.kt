/*
 * Draws a drawer tab's icon at a fixed 24 dp size, using the tab's title as its content
 * description.
 */
package app.nifty.webview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class IconContent(private val tab: DrawerTab) {
    @Composable
    fun Content() {
        // painterResource loads the drawable by resource id and can only be called during
        // composition.
        val res = painterResource(tab.iconRes)
        Icon(
            res,
            tab.title,
            Modifier.size(24.dp),
        )
    }
}
