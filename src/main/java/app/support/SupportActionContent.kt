package app.support

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.model2.NavigationItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun SupportActionContent(scope: CoroutineScope, onEvent: (NavigationItem) -> Unit, navigationState: ScaffoldState) {
    // The click hands off to ActionClick with the scope, so suspending work runs outside
    // composition.
    IconButton(onClick = { ActionClick(scope, onEvent, navigationState) }, content = SupportComposables.menuComposable)
}
