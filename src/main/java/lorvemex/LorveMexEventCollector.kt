/*
 * Messages are handled one at a time: showSnackbar suspends until the current snackbar is
 * dismissed or times out, so the next emit waits.
 */
package lorvemex

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import app.message.Message

// Shows each incoming message as a snackbar.
class LorveMexEventCollector(
    private val snackbarState: SnackbarHostState
) : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        snackbarState.showSnackbar(value.text)
    }
}
