package app.point

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import app.message.Message

class SnackbarCollector<T>(val snackbarHost: SnackbarHostState) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Cast fails with ClassCastException if the flow emits anything but Message.
    val message = value as Message
    snackbarHost.showSnackbar(message.text)
  }
}
