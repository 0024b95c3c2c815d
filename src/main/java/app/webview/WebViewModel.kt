package app.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.error.SsoSessionFailure
import app.home.refetch.RefetchSsoRepository
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the in-app web page screen shows. */
data class WebViewUiState(
    val isLoading: Boolean = false,
    val isWebViewReady: Boolean = false,
    val canRefresh: Boolean = false,
    val isMaintenance: Boolean = false,
)

/** Where the in-app web page screen leads: back, and to the notices when under maintenance. */
class WebViewDirections(
    val navigateBack: () -> Unit,
    val navigateToNotice: () -> Unit,
)

/**
 * The in-app web page screen: the page is shown once the web SSO session (handed to the web view
 * as a cookie) is refreshed; a failed API request means maintenance.
 */
class WebViewModel(
    private val ssoRepository: RefetchSsoRepository,
    private val tracker: AnalyticsDelegates,
) : ViewModel() {
    private val _state = MutableStateFlow(WebViewUiState())
    val state: StateFlow<WebViewUiState> = _state

    /**
     * Unlike the other calls here, this suspends the caller until the screen view is tracked.
     */
    suspend fun startWebViewSession() {
        tracker.trackScreen("WebViewScreen")
    }

    fun refreshSession() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            when (val result = ssoRepository.refresh()) {
                is Result.Success -> _state.update { it.copy(isWebViewReady = true, canRefresh = false) }
                // Any other failure leaves the page as it is and lets the user retry.
                is Result.Failure -> _state.update {
                    // Only an API request failure turns on maintenance; canRefresh then keeps its
                    // previous value.
                    if (result.error is SsoSessionFailure.ApiRequestFailure) it.copy(isMaintenance = true)
                    else it.copy(canRefresh = true)
                }
            }
            // Runs after either branch, so the spinner stops whatever the result.
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun stopLoading() = _state.update { it.copy(isLoading = false) }

    /** The page could not be shown: the placeholder comes back, and pulling it retries. */
    fun onWebViewLoadError() {
        // canRefresh goes off too; only a failed session refresh turns it back on.
        _state.update { it.copy(isWebViewReady = false, canRefresh = false) }
    }
}
