package app.point

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.RepositoryHolder
import app.error.ServerError
import app.message.Message2
import app.model2.Asset
import app.model2.Point
import app.model2.PointState
import app.model2.Result
import app.preferences.AppPreferences
import app.repository.CachedRepository
import app.settings.StatusProvider
import app.home.refetch.FeatureUsecase
import app.home.refetch.PainterWrapper
import app.usecase.RefreshUsecase
import app.usecase.ToggleUsecase
import app.util.mapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class PointViewModel(
    private val pointSource: PainterWrapper,
    billingManager: FeatureUsecase,
    applicationContext: ToggleUsecase,
    statusProvider: StatusProvider,
    repositoryHolder: RepositoryHolder,
    private val refreshUsecase: RefreshUsecase,
    private val preferences: AppPreferences,
    private val applicationScope: CoroutineScope
) : ViewModel() {

    lateinit var pointStateFlow: StateFlow<PointState<Point>>
    lateinit var assetFlow: StateFlow<Asset>

    // UI固有の単純な状態
    private val _requiresLoginFlag = MutableStateFlow(false)
    private val _showDialogFlag = MutableStateFlow(false)
    private val _loadingFlag = MutableStateFlow(false)
    private val _refreshingFlag = MutableStateFlow(false)

    val viewState: StateFlow<UiState>

    init {
        // The cast throws ClassCastException unless the target is a CachedRepository.
        val pointFlow = (pointSource.target as CachedRepository).getState()
        val featureFlow = billingManager.observe(viewModelScope)
        val toggleFlow = applicationContext.observe(viewModelScope)
        val statusFlow = statusProvider.observe(viewModelScope)
        val labelFlow = repositoryHolder.labelRepository.observe().mapState(viewModelScope) { it.toString() }
        // 3つずつTripleにまとめてから、さらに1つに結合する
        viewState =
            combine(
                combine(pointFlow, featureFlow, toggleFlow, ::Triple),
                combine(_requiresLoginFlag, _showDialogFlag, _loadingFlag, ::Triple),
                combine(_refreshingFlag, labelFlow, statusFlow, ::Triple)
            ) { a, b, c ->
                UiState(a.first, a.second, a.third, c.third, b.first, b.second, b.third, c.first, c.second)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                UiState(
                    pointFlow.value,
                    featureFlow.value,
                    toggleFlow.value,
                    statusFlow.value,
                    _requiresLoginFlag.value,
                    _showDialogFlag.value,
                    _loadingFlag.value,
                    _refreshingFlag.value,
                    labelFlow.value
                )
            )
    }

    /**
     * No replay: a message emitted while nobody collects is not delivered later.
     */
    private val eventFlow = MutableSharedFlow<Message2>()
    val messageFlow: SharedFlow<Message2> = eventFlow

    fun fetch() {
        viewModelScope.launch {
            _loadingFlag.value = true
            _refreshingFlag.value = true
            // This reset is not tied to fetchPoint finishing, so refreshing can go back to false
            // before the result arrives.
            viewModelScope.launch {
                _refreshingFlag.value = false
            }
            // Loading stays true across this suspension and is cleared only after the result has
            // been handled.
            when (val result = (pointSource.target as CachedRepository).fetchPoint()) {
                is Result.Success -> Timber.e("pointResult has been fetched: ${result.data} on refetch")
                is Result.Failure -> {
                    val error = result.error
                    Timber.d(error.throwable, "${error.code} has occurred on refetch: ${error.description}")
                    // Ignored shows nothing, and LoginRequired raises the login flag instead of a
                    // message; every other case emits a user message.
                    when (error) {
                        is ServerError.Locked -> eventFlow.emit(
                            Message2("エラーが規定回数を越えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。")
                        )
                        is ServerError.AuthFailed -> eventFlow.emit(
                            Message2("大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。")
                        )
                        is ServerError.Network -> eventFlow.emit(
                            Message2("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。")
                        )
                        is ServerError.Ignored -> {}
                        is ServerError.LoginRequired -> _requiresLoginFlag.emit(true)
                    }
                }
            }
            _loadingFlag.value = false
        }
    }
}
