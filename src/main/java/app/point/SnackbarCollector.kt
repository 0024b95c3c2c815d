/*
 * Shows each collected Message's text as a snackbar, suspending until that snackbar is dismissed.
 */
package app.point

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import app.message.Message

class SnackbarCollector(val snackbarHost: SnackbarHostState) : FlowCollector<Message> {
  override suspend fun emit(value: Message) {
    snackbarHost.showSnackbar(value.text)
  }
}
