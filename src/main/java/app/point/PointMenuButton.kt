/*
 * Shows the menu icon button; its click handler is remembered per scope, onEvent and
 * scaffoldState, and opens the navigation drawer through openMenuDrawer.
 */
package app.point

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.NavigationItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun PointMenuButton(scope: CoroutineScope, onEvent: (NavigationItem) -> Unit, scaffoldState: ScaffoldState) {
    val onClick: () -> Unit = remember(scope, onEvent, scaffoldState) {
        { app.point.openMenuDrawer(onEvent, scaffoldState) }
    }

    IconButton(onClick = onClick, content = Menu)
}
