/*
 * Holds the SMS-login screen state in a StateFlow and one-shot messages in a SharedFlow. The
 * extension functions in this package read and write _uiState and _events directly through their
 * internal visibility. Each public action reads what it needs from the current state, then
 * launches the matching extension in viewModelScope, so unfinished work stops when the ViewModel
 * is cleared.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.message.Message
import app.model.NavigationItem
import app.repository.SmsSendRepository
import app.repository.UserTokenRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * SMSログイン画面のViewModel。
 */
class SmsLoginViewModel(
    internal val loginRepository: UserTokenRepository,
    internal val smsSendRepository: SmsSendRepository,
    internal val appDelegates: AnalyticsDelegates
) : ViewModel() {
    /**
     * The state starts with empty ID and code and every flag false.
     */
    internal val _uiState = MutableStateFlow(value = SmsLoginViewState())
    val uiState: StateFlow<SmsLoginViewState> = _uiState
    /**
     * Created with no replay and no buffer, so a message emitted while nothing collects is lost,
     * and emit waits for the collectors that are present.
     */
    internal val _events: MutableSharedFlow<Message> = MutableSharedFlow()
    /**
     * ViewModelが保持するイベント通知フローを取得する。
     */
    val eventsFlow = _events

    /**
     * 入力された認証コードを状態に反映する。
     */
    fun updateOtpPassword(value: String) {
        // Each edit replaces the whole state with a copy, and login later reads the latest value
        // from here.
        _uiState.value = _uiState.value.copy(otpPassword = value)
    }

    // The account ID comes from the route.
    fun updateAccountId(value: String) {
        _uiState.value = _uiState.value.copy(accountId = value)
    }

    // Each tap reports its event first, then runs with the ID and code of the state at tap time.
    fun login(onNavigate: (NavigationItem) -> Unit) {
        onNavigate(NavigationItem.SmsLogin())
        // The state is read once, before launching, so later edits do not change a request that is
        // already running.
        val state = _uiState.value
        viewModelScope.launch { loginWithOtp(state.accountId, state.otpPassword) }
    }

    fun resend() {
        // The ID is taken at tap time, before the coroutine starts.
        val accountId = _uiState.value.accountId
        viewModelScope.launch { sendSms(accountId) }
    }

    fun cancelShowPushPermissionDialog() {
        // The tracking runs asynchronously, and the dialog flag is cleared at once without waiting
        // for it.
        viewModelScope.launch { sendPushPermission() }
        _uiState.value = _uiState.value.copy(isPushPermissionDialogShown = false)
    }

    fun sendScreenViewTrackingEvent() {
        // The screen-view report runs in viewModelScope and does not touch the UI state.
        viewModelScope.launch { trackScreen() }
    }

    fun selectContent(item: NavigationItem) {
        // The item is forwarded to sendSelectContent, and the state is left unchanged.
        viewModelScope.launch { sendSelectContent(item) }
    }
}
