package app.billing

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.material.SnackbarHostState
import app.message.Message2

/**
 * Turns each emitted message into a snackbar on the given host.
 */
class SnackbarMessageCollector(private val snackbarHost: SnackbarHostState) :
    FlowCollector<Message2> {
    /**
     * Suspends until the snackbar is dismissed or times out.
     */
    override suspend fun emit(value: Message2) {
        snackbarHost.showSnackbar(value.text)
    }

}
