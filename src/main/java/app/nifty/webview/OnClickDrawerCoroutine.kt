/*
 * Suspends until the drawer has finished closing, and only then runs onClose.
 */
package app.nifty.webview

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onClickDrawerCoroutine(
    drawerState: DrawerState,
    onClose: () -> Unit,
) {
    drawerState.close()
    onClose()
}
