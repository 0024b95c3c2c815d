package app.webmail

import androidx.compose.material.SnackbarHostState
import app.message.Message2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value must be a Message2 whatever T is.
 */
class UrlCollector<T>(
    val snackbarHostState: SnackbarHostState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here.
        val message = (value as Message2).text
        snackbarHostState.showSnackbar(message = message)
    }
}
