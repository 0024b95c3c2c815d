package app.webmail

import androidx.compose.material.SnackbarHostState
import app.message.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each message of the web mail screen as a snackbar.
 */
class WebMailMessageCollector(
    val snackbarHostState: SnackbarHostState
) : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        // showSnackbar suspends until the snackbar is dismissed, so messages show one at a time.
        snackbarHostState.showSnackbar(message = value.text)
    }
}
