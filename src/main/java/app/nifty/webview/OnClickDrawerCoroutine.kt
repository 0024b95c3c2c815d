package app.nifty.webview

import M.n1_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onClickDrawerCoroutine(
    drawerState: n1_2,
    onClose: () -> Unit,
) {
    // Runs before onClose, so onClose fires only after this suspending call returns.
    drawerState.a.b()
    onClose()
}
