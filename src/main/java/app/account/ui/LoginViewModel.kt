package app.account.ui

import androidx.lifecycle.ViewModel
import app.account.delegates.LoginDelegates
import app.model2.PushPermissionRequest
import app.message.Message2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class LoginViewModel(
    internal val pushPermissionRequest: PushPermissionRequest,
    val delegates: LoginDelegates,
) : ViewModel() {
    /**
     * Starts with empty ID and password and every flag false.
     */
    val state = MutableStateFlow(LoginViewState("", "", false, false, false, false, false))
    /**
     * With no replay or buffer, emit suspends until a collector takes the message, and messages
     * sent with no collector are dropped.
     */
    val events = MutableSharedFlow<Message2>()

    // Read-only view of the message events
    val eventFlow: SharedFlow<Message2> = events
}
