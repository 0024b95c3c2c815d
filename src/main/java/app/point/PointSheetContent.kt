package app.point

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model2.NavigationItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun PointSheetContent(scope: CoroutineScope, onEvent: (NavigationItem) -> Unit, it: ScaffoldState) {
    // The keys rebuild the click lambda when the scope, callback or scaffold state changes, so it
    // never holds stale ones.
    val onDismiss: () -> Unit = remember(scope, onEvent, it) {
        { app.point.openMenuDrawer(onEvent, it) }
    }

    IconButton(onClick = onDismiss, content = Menu)
}
