/*
 * Fixed top-bar slots: the menu icon, used as PointMenuButton's content, and the title text in the
 * theme's onPrimary color with the h6 style.
 */
package app.point

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

internal val Menu: @Composable () -> Unit = {
    Icon(Icons.Filled.Menu, "Menu")
}

internal val Title: @Composable () -> Unit = {
    Text(
        text = "ポイント",
        color = MaterialTheme.colors.onPrimary,
        style = MaterialTheme.typography.h6
    )
}
