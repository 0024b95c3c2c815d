/*
 * Shows the text of each collected Message as a snackbar. emit suspends until that snackbar is
 * dismissed, so messages appear one at a time.
 */
package app.support

import androidx.compose.material.SnackbarHostState
import app.message.Message
import kotlinx.coroutines.flow.FlowCollector

class SnackbarEventCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        snackbarHostState.showSnackbar(value.text)
    }
}
