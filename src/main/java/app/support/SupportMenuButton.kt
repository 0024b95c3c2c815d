package app.support

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.model.NavigationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The given scope must stay active while the drawer animates; if it is cancelled, opening the
 * drawer stops partway.
 */
@Composable
fun SupportMenuButton(scope: CoroutineScope, onEvent: (NavigationItem) -> Unit, scaffoldState: ScaffoldState) {
    // The click launches openMenuDrawer in the scope, so suspending work runs outside
    // composition.
    IconButton(onClick = { scope.launch { openMenuDrawer(onEvent, scaffoldState) } }, content = SupportComposables.menuComposable)
}
