package app.tutorial

import androidx.compose.material.SnackbarHostState
import app.message.Message2
import kotlinx.coroutines.flow.FlowCollector

class SnackbarMessageCollector(private val snackbarHost: SnackbarHostState)
    : FlowCollector<Message2> {
    /**
     * Each emit suspends until the snackbar is dismissed, so messages appear one at a time in
     * order.
     */
    override suspend fun emit(value: Message2) {
        snackbarHost.showSnackbar(value.text)
    }
}
