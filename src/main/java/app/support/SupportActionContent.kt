package app.support

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.model2.NavigationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SupportActionContent(scope: CoroutineScope, onEvent: (NavigationItem) -> Unit, navigationState: ScaffoldState) {
    // The click launches AnnouncementEffect in the scope, so suspending work runs outside
    // composition.
    IconButton(onClick = { scope.launch { AnnouncementEffect(onEvent, navigationState) } }, content = SupportComposables.menuComposable)
}
