package app.billing2

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.banner.NavigationAction
import app.model2.NavigationItem
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BillingSheetContent(
    state: CoroutineScope,
    onClick: (NavigationItem) -> Unit,
    scaffoldState: ScaffoldState,
) {
    // The click runs a NavigationAction built from the given scope, callback and scaffold state,
    // so it can close the drawer from that scope.
    IconButton(
        onClick = NavigationAction(
            state,
            onClick,
            scaffoldState
        ),
        content = BillingComposableTypeAlias.menuComposable,
    )
}
