package app.point

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import messages.PointMessage

class SnackbarCollector<T>(val snackbarHost: SnackbarHostState) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Cast fails with ClassCastException if the flow emits anything but PointMessage.
    val message = value as PointMessage
    snackbarHost.showSnackbar(message.text)
  }
}
