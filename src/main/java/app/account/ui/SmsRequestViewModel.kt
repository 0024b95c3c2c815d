/*
 * Drives the SMS request screen: it holds the typed account ID and two progress flags in a state
 * flow, calls the SMS repository, and turns each failure kind into a user message or the
 * maintenance flag. Screen views and selections go to analytics on viewModelScope. Results leave
 * through three channels: uiState for rendering, messageEvents for one-off messages, and
 * sendCompleted, which emits true after a successful send.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.error.SmsSendFailure.ApiFailure
import app.error.SmsSendFailure.InvalidParameterFailure
import app.error.SmsSendFailure.IpLockFailure
import app.error.SmsSendFailure.NetworkFailure
import app.error.SmsSendFailure.NoIdFailure
import app.error.SmsSendFailure.ParameterFailure
import app.error.SmsSendFailure.SendLimitFailure
import app.repository.SmsSendRepository
import app.message.Message
import app.model.NavigationItem
import app.model.Result
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SmsRequestViewModel(
    private val smsService: SmsSendRepository,
    private val analytics: AnalyticsDelegates,
) : ViewModel() {
    /**
     * Starts with an empty account ID and both flags false.
     */
    private val _uiState = MutableStateFlow(SmsRequestViewState("", false, false))
    /**
     * Has no replay or buffer, so emit waits until every current collector receives the message,
     * and a message emitted with no collector is dropped.
     */
    private val _messageEvents = MutableSharedFlow<Message>()
    @JvmField val uiState: StateFlow<SmsRequestViewState> = _uiState
    val messageEvents: SharedFlow<Message> = _messageEvents
    /**
     * Only ever emits true, once per successful send.
     */
    private val _sendCompletedEvents = MutableSharedFlow<Boolean>()
    val sendCompleted: SharedFlow<Boolean> = _sendCompletedEvents

    fun trackScreen() {
        viewModelScope.launch {
            analytics.trackScreen("SmsRequestScreen")
        }
    }

    fun sendSelectContent(item: NavigationItem) {
        viewModelScope.launch {
            analytics.selectContent(item)
        }
    }

    /**
     * copy replaces only accountId and keeps both flags.
     */
    fun onAccountIdChange(value: String) {
        _uiState.value = _uiState.value.copy(accountId = value)
    }

    // The event is reported before the SMS is sent to the account ID of the state at tap time.
    fun requestSms(onNavigate: (NavigationItem) -> Unit) {
        onNavigate(NavigationItem.SmsRequest())
        sendSms(_uiState.value.accountId)
    }

    fun sendSms(accountId: String) {
        viewModelScope.launch {
            // Set before the repository call, so the screen disables its button for the whole
            // request.
            _uiState.value = _uiState.value.copy(isLoginProcessing = true)
            when (val result = smsService.sendSms(accountId)) {
                is Result.Success -> {
                    Timber.e("Send SMS Successfully finished")
                    // The button is enabled again for when the user comes back to this screen.
                    _uiState.value = _uiState.value.copy(isLoginProcessing = false)
                    _sendCompletedEvents.emit(true)
                    // Returning skips the reset at the end, since the flag is already false here.
                    return@launch
                }

                is Result.Failure -> {
                    // The failure's cause, errorName and message are only logged; the user sees
                    // the fixed text chosen below.
                    val failure = result.error
                    Timber.d(
                        failure.cause,
                        "${failure.errorName} has occurred on send SMS: ${failure.message}"
                    )

                    // Seven failure types are handled. Only ApiFailure changes state instead of
                    // emitting a message, which opens the maintenance dialog. For example, a
                    // SendLimitFailure emits the 24-hour limit message, and then isLoginProcessing
                    // drops to false.
                    when (failure) {
                        is NoIdFailure -> {
                            _messageEvents.emit(Message("@coralnet IDをご入力ください。"))
                        }
                        is IpLockFailure -> {
                            _messageEvents.emit(Message("ログインエラーが規定回数を越えたため、現在ログインがロックされています。\nしばらく時間をおいてから、ログインをお試しください。"))
                        }
                        is ParameterFailure -> {
                            _messageEvents.emit(Message("ご登録の電話番号では、SMSを受信することができませんでした。"))
                        }
                        is InvalidParameterFailure -> {
                            _messageEvents.emit(Message("認証コードの発行に必要な電話番号の登録が確認できなかったか、本アプリの利用対象ではないIDが入力されている可能性があります。ご入力の@coralnet ID または @coralnet ユーザー名が正しいか、ご確認ください。"))
                        }
                        is SendLimitFailure -> {
                            _messageEvents.emit(Message("1日で送信できる認証コードの上限に達してしまったため、24時間以上経ってから認証コードでのログインをお試しください。"))
                        }
                        is ApiFailure -> {
                            // This class never resets isMaintenance.
                            _uiState.value = _uiState.value.copy(isMaintenance = true)
                        }
                        is NetworkFailure -> {
                            _messageEvents.emit(Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
                        }
                    }
                }
            }

            // Reached after every failure branch to re-enable the button. Because emit waits on
            // collectors, a slow message collector delays this reset.
            _uiState.value = _uiState.value.copy(isLoginProcessing = false)
        }
    }
}
