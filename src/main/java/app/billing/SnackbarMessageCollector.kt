/*
 * Shows each collected Message as a snackbar, suspending until it is dismissed, so messages appear
 * one at a time.
 */
package app.billing

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.material.SnackbarHostState
import app.message.Message

class SnackbarMessageCollector(private val snackbarHost: SnackbarHostState) :
    FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        snackbarHost.showSnackbar(value.text)
    }

}
