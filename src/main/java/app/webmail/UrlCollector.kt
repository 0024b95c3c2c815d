package app.webmail

import androidx.compose.material.SnackbarHostState
import app.ui.event.SnackbarMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value must be a SnackbarMessage whatever T is.
 */
class UrlCollector<T>(
    val snackbarHostState: SnackbarHostState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here.
        val message = (value as SnackbarMessage).message
        snackbarHostState.showSnackbar(message = message)
    }
}
