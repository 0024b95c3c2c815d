package app.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.repository.UserTokenRepository
import app.message.Message
import app.model.NavigationItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    internal val userTokenRepository: UserTokenRepository,
    val delegates: AnalyticsDelegates,
) : ViewModel() {
    /**
     * Starts with empty ID and password and every flag false.
     */
    val state = MutableStateFlow(LoginViewState("", "", false, false, false, false, false))
    /**
     * With no replay or buffer, emit suspends until a collector takes the message, and messages
     * sent with no collector are dropped.
     */
    val events = MutableSharedFlow<Message>()

    // Read-only view of the message events
    val eventFlow: SharedFlow<Message> = events

    fun updateTextFieldId(value: String) {
        state.value = state.value.copy(accountId = value)
    }

    fun updatePassword(value: String) {
        state.value = state.value.copy(password = value)
    }

    fun togglePasswordDisplaying(value: Boolean) {
        state.value = state.value.copy(isPasswordVisible = value)
    }

    // The event is reported before the login starts, with the ID and password of the state at tap
    // time.
    fun login(onNavigate: (NavigationItem) -> Unit) {
        onNavigate(NavigationItem.Login())
        val current = state.value
        viewModelScope.launch { loginWithPassword(this@LoginViewModel, current.accountId, current.password) }
    }

    // Closes the cancelled-account dialog.
    fun dismissErrorDialog() {
        state.value = state.value.copy(isUnsubscribed = false)
    }

    // Reports the push permission as it stands once the prompt is gone, and hides the prompt.
    fun cancelShowPushPermissionDialog() {
        viewModelScope.launch { pushPermissionAction(this@LoginViewModel) }
        state.value = state.value.copy(isPushPermissionDialogShown = false)
    }

    fun sendScreenViewTrackingEvent() {
        viewModelScope.launch { trackScreenAction(this@LoginViewModel) }
    }

    fun sendSelectContent(content: NavigationItem) {
        viewModelScope.launch { selectContentAction(this@LoginViewModel, content) }
    }
}
