package app.billing

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.model.NavigationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launching in the caller's scope lets the drawer animation suspend without blocking the click,
 * and it stops if that scope is cancelled.
 */
@Composable
internal fun BillingMenuButton(
    scope: CoroutineScope,
    onClick: (NavigationItem) -> Unit,
    scaffoldState: ScaffoldState,
) {
    // The click records the menu selection and opens the drawer from the given scope.
    IconButton(
        onClick = { scope.launch { BillingUsageFeeEffect(onClick, scaffoldState)() } },
        content = menuComposable,
    )
}
