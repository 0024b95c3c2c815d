/*
 * Holds the point screen's state and actions. Point state, announcement count, features, router
 * rental, a URL chosen by user type and three local UI flags merge into one viewState StateFlow
 * that starts eagerly in viewModelScope. refresh, logout and the dialog methods only change those
 * flags or emit one-off messages on messages, and viewState picks the flag changes up by itself.
 * The repository is reached by casting pointSource.strategy to PointRepository, in init and on
 * each refresh.
 */
package app.point

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.error.RevokeTokenError
import app.error.PointError
import app.home.refetch.FeatureUsecase
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.PointRepositoryHolder
import app.message.Message
import app.model.NavigationItem
import app.model.Result
import app.model.UserType
import app.repository.UserIdentityRepository
import app.repository.PointRepository
import app.repository.UserTokenRepository
import app.routerrental.RouterRentalUsecase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class PointViewModel(
    private val pointSource: PointRepositoryHolder,
    announcementCountUsecase: GetAnnouncementCountUsecaseImpl,
    featureUsecase: FeatureUsecase,
    routerRentalUsecase: RouterRentalUsecase,
    userIdentityRepository: UserIdentityRepository,
    private val logoutRepository: UserTokenRepository,
    private val analytics: AnalyticsDelegates,
    @JvmField val applicationScope: CoroutineScope
) : ViewModel() {

    // UI固有の単純な状態
    private val _maintenanceFlag = MutableStateFlow(false)
    /**
     * True only while refresh awaits the refetch; set before the call and cleared after either
     * result.
     */
    private val _loadingFlag = MutableStateFlow(false)
    /** Whether the logout confirmation is shown. */
    @JvmField
    val logoutDialogShown = MutableStateFlow(false)

    /**
     * Assigned once in init; its first value is built from the sources' current values.
     */
    val viewState: StateFlow<PointViewState>

    /**
     * combine takes at most five typed flows, so the eight sources are grouped into two triples
     * and a pair, then unpacked in PointViewState's order: point, count, features, router rental,
     * maintenance, logout dialog, loading, URL. Seeding stateIn with each source's current value
     * gives viewState a full state before combine first emits.
     */
    init {
        // The cast throws ClassCastException unless the strategy is a PointRepository.
        val pointFlow = (pointSource.strategy as PointRepository).getState()
        // These flows run in viewModelScope and stop when the ViewModel is cleared; their .value
        // is read for the seed state below.
        val countFlow = announcementCountUsecase.getAnnouncementCountFlow(viewModelScope)
        val featureFlow = featureUsecase.observeFeatures(viewModelScope)
        val routerRentalFlow = routerRentalUsecase.observeRouterRental(viewModelScope)
        // Pleasy members see the point page in its Pleasy form.
        val urlFlow = userIdentityRepository.stateFlow
            .map { if (it?.userType == UserType.Free) PLEASY_POINT_URL else POINT_URL }
            .stateIn(viewModelScope, SharingStarted.Eagerly, POINT_URL)
        // 3つずつTripleにまとめてから、さらに1つに結合する
        viewState =
            combine(
                combine(pointFlow, countFlow, featureFlow, ::Triple),
                combine(_maintenanceFlag, logoutDialogShown, _loadingFlag, ::Triple),
                combine(routerRentalFlow, urlFlow) { routerRental, url -> routerRental to url }
            ) { a, b, c ->
                PointViewState(a.first, a.second, a.third, c.first, b.first, b.second, b.third, c.second)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                PointViewState(
                    pointFlow.value,
                    countFlow.value,
                    featureFlow.value,
                    routerRentalFlow.value,
                    _maintenanceFlag.value,
                    logoutDialogShown.value,
                    _loadingFlag.value,
                    urlFlow.value
                )
            )
    }

    /**
     * Created with no replay or buffer: emit suspends until current collectors take the message,
     * and a message emitted while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<Message>()
    val messages: SharedFlow<Message> = eventFlow

    /**
     * A success is only logged here; viewState changes only when the repository's state flow
     * emits.
     */
    fun refresh() {
        viewModelScope.launch {
            _loadingFlag.value = true
            when (val result = (pointSource.strategy as PointRepository).refetch()) {
                is Result.Success -> Timber.e("pointResult has been fetched: ${result.value} on refetch")
                is Result.Failure -> {
                    val error = result.error
                    // Every failure is logged with its code, message and cause before it is mapped
                    // below.
                    Timber.d(error.cause, "${error.code} has occurred on refetch: ${error.message}")
                    // Maintenance shows in the balance card and needs no message; an API error
                    // raises the maintenance dialog instead; every other case emits a user message.
                    when (error) {
                        is PointError.IpLockError -> eventFlow.emit(
                            Message("エラーが規定回数を越えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。")
                        )
                        is PointError.AccessTokenError -> eventFlow.emit(
                            Message("大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。")
                        )
                        is PointError.NetworkError -> eventFlow.emit(
                            Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。")
                        )
                        is PointError.MaintenanceError -> {}
                        is PointError.ApiError -> _maintenanceFlag.emit(true)
                    }
                }
            }
            // Reached after both success and failure, once any message or maintenance flag has
            // been emitted.
            _loadingFlag.value = false
        }
    }

    /** The drawer's logout: asks for confirmation. */
    fun showLogoutDialog() {
        logoutDialogShown.value = true
    }

    /** The confirmation was dismissed. */
    fun dismissLogoutDialog() {
        logoutDialogShown.value = false
    }

    /**
     * The confirmation was accepted: logout runs in the application scope, so it outlives this
     * screen, and the dialog is hidden at once.
     */
    fun logout() {
        applicationScope.launch {
            // Each revoke-token failure has one outcome: an API error raises the maintenance flag,
            // the others emit a message; success is only logged.
            when (val result = logoutRepository.logout()) {
                is Result.Success -> Timber.e("Logout Successfully finished")
                is Result.Failure -> when (result.error) {
                    is RevokeTokenError.RequestIpLockError -> eventFlow.emit(Message("エラーが規定回数を越えたため、現在ロックされています。しばらく時間をおいてから、ログアウトをお試しください。"))
                    is RevokeTokenError.RequestParameterError -> eventFlow.emit(Message("ログアウトに失敗しました。\n大変申し訳ありませんが、アプリを再起動してから、再度ログアウトをお試しください。"))
                    is RevokeTokenError.RequestApiError -> _maintenanceFlag.value = true
                    is RevokeTokenError.RequestNetworkError -> eventFlow.emit(Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
                }
            }
        }
        // Runs right after the launch, not after logout completes, so the dialog closes while the
        // request may still be running.
        logoutDialogShown.value = false
    }

    fun sendSelectContent(item: NavigationItem) {
        // Launched in viewModelScope, so the analytics call is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch { analytics.selectContent(item) }
    }

    private companion object {
        /**
         * The Free user type gets the Pleasy variant below; every other case, including no
         * identity yet, gets this default.
         */
        const val POINT_URL = "https://points.service.example/app"
        const val PLEASY_POINT_URL = "https://points.service.example/app?disp=pleasy"
    }
}
