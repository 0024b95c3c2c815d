package app.support

import androidx.compose.material.SnackbarHostState
import app.message.Message2
import kotlinx.coroutines.flow.FlowCollector

class SnackbarEventCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<Message2> {
    override suspend fun emit(value: Message2) {
        // showSnackbar suspends until the snackbar is dismissed, so messages are shown one at a
        // time in emission order.
        snackbarHostState.showSnackbar(value.text)
    }
}
