package app.tutorial

import androidx.compose.material.SnackbarHostState
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.flow.FlowCollector

class SnackbarMessageCollector(private val snackbarHost: SnackbarHostState)
    : FlowCollector<SnackbarMessage> {
    /**
     * Each emit suspends until the snackbar is dismissed, so messages appear one at a time in
     * order.
     */
    override suspend fun emit(value: SnackbarMessage) {
        snackbarHost.showSnackbar(value.message)
    }
}
