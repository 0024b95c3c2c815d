/*
 * Exposes screen state that joins the repository's data flow with a refresh flag, plus a stream of
 * user-facing error messages. fetch sets the flag, asks the repository to refetch and logs the
 * outcome. On failure it maps the error kind to a message before clearing the flag. The remaining
 * methods forward analytics calls, each in its own coroutine on the view model scope.
 */
package lorvemex

import app.analytics.AnalyticsDelegates
import app.error.LorveMexError
import app.model.DataPlanUsage
import app.model.LoadState
import app.message.Message
import app.model.NavigationItem
import app.model.Result
import app.repository.LorveMexRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLog

class LorveMexViewModel(
    private val repository: LorveMexRepository,
    private val analytics: AnalyticsDelegates
) : ViewModel() {

    /**
     * Set to true at the start of fetch and back to false at its end; it is combined into
     * viewState.
     */
    private val isRefreshing = MutableStateFlow(false)

    /**
     * Eager sharing starts collecting at construction, and the initial value reads both sources'
     * current values, so viewState holds a full state before the first combined emission.
     */
    val viewState = run {
        val lorvemexState = repository.getFlow()
        return@run lorvemexState.combine(isRefreshing) { lorvemex, isRefreshing ->
            LorveMexViewState(lorvemex, isRefreshing)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LorveMexViewState(
                lorvemex = lorvemexState.value,
                isRefreshing = isRefreshing.value
            )
        )
    }

    /**
     * With no replay or buffer, emit suspends until every current collector takes the message, and
     * a message emitted while nothing collects is dropped.
     */
    private val errors = MutableSharedFlow<Message>()
    val events = errors

    fun fetch() {
        viewModelScope.launch {
            isRefreshing.value = true
            when (
                val result =
                    repository.refetch()
            ) {
                is Result.Success -> {
                    AppLog.info("lorvemex has been fetched: ${result.value} on refetch")
                }

                is Result.Failure -> {
                    AppLog.error(
                        throwable = result.error.cause,
                        message = "${result.error.kind} has occurred on refetch: ${result.error.message}"
                    )
                    // The when over LorveMexError has no else branch, so a new error subtype is a
                    // compile error here until it gets a message.
                    errors.emit(
                        when (result.error) {
                            is LorveMexError.AccessTokenError -> Message(
                                "大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。"
                            )

                            is LorveMexError.IpLockError -> Message(
                                "エラーが規定回数を越えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。"
                            )

                            is LorveMexError.ApiError -> Message(
                                "大変申し訳ありませんが、エラーが発生したため、再度アプリの起動をお試しください。"
                            )

                            is LorveMexError.NetworkError -> Message(
                                "ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"
                            )
                        }
                    )
                }
            }
            // Runs only after emit returns, so on failure the flag stays true until collectors
            // have received the message.
            isRefreshing.value = false
        }
    }

    /**
     * Analytics calls run in viewModelScope, so they are cancelled if the view model is cleared
     * first.
     */
    fun sendPullToRefreshEvent() {
        viewModelScope.launch { analytics.pullToRefresh() }
    }

    fun sendSelectContent(content: NavigationItem) {
        viewModelScope.launch { analytics.selectContent(content) }
    }

    fun trackScreen() {
        viewModelScope.launch { analytics.trackScreen(name = "LorveMexScreen") }
    }
}
