/*
 * Shows each collected Message's text in the given snackbar host, and emit suspends until that
 * snackbar is dismissed or times out.
 */
package app.tutorial

import androidx.compose.material.SnackbarHostState
import app.message.Message
import kotlinx.coroutines.flow.FlowCollector

class SnackbarMessageCollector(private val snackbarHost: SnackbarHostState)
    : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        snackbarHost.showSnackbar(value.text)
    }
}
