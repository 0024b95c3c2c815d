package app.webmail

import androidx.compose.material.SnackbarHostState
import app.message.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value must be a Message whatever T is.
 */
class UrlCollector<T>(
    val snackbarHostState: SnackbarHostState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here.
        val message = (value as Message).text
        snackbarHostState.showSnackbar(message = message)
    }
}
