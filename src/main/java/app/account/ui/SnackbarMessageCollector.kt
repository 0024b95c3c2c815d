/*
 * Shows each collected Message's text in a snackbar; showSnackbar suspends, so messages appear one
 * after another.
 */
package app.account.ui

import androidx.compose.material.SnackbarHostState
import app.message.Message
import kotlinx.coroutines.flow.FlowCollector

class SnackbarMessageCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<Message> {
    override suspend fun emit(message: Message) {
        snackbarHostState.showSnackbar(message.text)
    }
}
