package app.account.ui

import androidx.lifecycle.ViewModel
import app.home.refetch.LoginRepository
import app.home.refetch.SendSmsUseCase
import app.login.LoginDelegates
import app.message.Message
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * SMSログイン画面のViewModel。
 */
internal class SmsLoginViewModel(
    internal val loginRepository: LoginRepository,
    internal val sendSmsUseCase: SendSmsUseCase,
    internal val appDelegates: LoginDelegates
) : ViewModel() {
    /**
     * Extension functions in this package write this state directly, which is why it is internal
     * rather than private.
     */
    internal val _uiState = MutableStateFlow(value = SmsLoginViewState())
    /**
     * There is no replay or buffer, so emit suspends until a collector takes the message, and
     * messages sent with no collector wait.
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
        // Only the code is updated here. The accountId in the state is never changed by the code
        // shown.
        _uiState.value = _uiState.value.copy(otpPassword = value)
    }
}
