package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppRemoteConfigService
import app.home.refetch.DeviceUsecaseImpl
import app.home.refetch.RefetchUseCase
import app.repository.UserTokenRepository
import app.repository.FcmRepository
import app.repository.AppStatusRepository
import app.repository.TutorialStateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Builds one combined screen state from login, tutorial progress, app status and the app-status
 * failure flag, and starts the initial load.
 */
internal class MainViewModel(
    userTokenRepository: UserTokenRepository,
    tutorialStateRepository: TutorialStateRepository,
    private val appVersionSource: AppStatusRepository,
    private val fcmRepository: FcmRepository,
    private val deviceUseCase: DeviceUsecaseImpl,
    private val refetchUseCase: RefetchUseCase,
    private val appRemoteConfigService: AppRemoteConfigService,
) : ViewModel() {

    private val failedToGetAppStatusFlow = MutableStateFlow(false)

    val mainViewState: StateFlow<MainViewState>

    init {
        // Runs initialLoad in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            initialLoad()
        }

    }

    /**
     * This block assigns mainViewState; it must stay in init because the property has no
     * initializer.
     */
    init {

        val loggedIn = userTokenRepository.getTokenState().mapState(viewModelScope) { it.isLoggedIn }

        val tutorialState = tutorialStateRepository.state

        val appStatus = appVersionSource.stateFlow

        // Emits a new MainViewState whenever any of the four inputs changes; combine waits until
        // each input has a value, which StateFlows always have.
        mainViewState = combine(loggedIn, tutorialState, appStatus, failedToGetAppStatusFlow) { isLoggedIn,tutorial,appStatus,isFailedToGetAppStatus ->
            MainViewState(
                isLoggedIn = isLoggedIn,
                isCompletedTutorial = tutorial.isCompletedTutorial,
                appStatus = appStatus,
                isFailedToGetAppStatus = isFailedToGetAppStatus,
            )

        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MainViewState(
                loggedIn.value,
                tutorialState.value.isCompletedTutorial,
                appStatus.value,
                failedToGetAppStatusFlow.value,
            )
        )
    }

    val viewState: StateFlow<MainViewState>
        get() = mainViewState

    /** Loads the app status; an API failure raises the maintenance flag. */
    suspend fun initialLoad() = AppStatusCheck(appVersionSource, failedToGetAppStatusFlow)()

    /** Registers the device for push before the rest of the start-up work. */
    suspend fun onFirstLaunch() = DeviceSetup(deviceUseCase)()

    /**
     * Refetches and fetches the remote config in viewModelScope: MainApp leaves the effect that
     * calls this as soon as it marks the app initialized.
     */
    fun afterFirstLaunch() {
        viewModelScope.launch { RemoteConfigFetch(refetchUseCase, appRemoteConfigService)() }
    }

    /** Registers the device, which needs the user's token, and subscribes the login topic. */
    suspend fun onLoggedIn() {
        DeviceSetup(deviceUseCase)()
        LoginTopicSubscription(fcmRepository)()
    }
}
