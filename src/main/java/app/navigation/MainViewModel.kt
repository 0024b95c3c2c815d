package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppRemoteConfigService
import app.home.refetch.DeviceUsecaseImpl as LoginUseCase
import app.home.refetch.RefetchUseCase as TutorialUseCase
import app.repository.UserTokenRepository as UserStateHolder
import app.repository.FcmRepository as SessionStore
import app.repository.AppVersionSource as AppStatusRepository
import app.repository.TutorialStateRepository as TutorialStateHolder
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
    userHolder: UserStateHolder,
    tutorialHolder: TutorialStateHolder,
    private val tutorialRepository: AppStatusRepository,
    private val sessionStore: SessionStore,
    private val loginUseCase: LoginUseCase,
    private val tutorialUseCase: TutorialUseCase,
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

        val loggedIn = userHolder.stateFlow.mapState(viewModelScope) { it.isLoggedIn }

        val tutorialState = tutorialHolder.stateFlow

        val appStatus = tutorialRepository.stateFlow

        // Emits a new MainViewState whenever any of the four inputs changes; combine waits until
        // each input has a value, which StateFlows always have.
        val value = combine(loggedIn, tutorialState, appStatus, failedToGetAppStatusFlow) { isLoggedIn,tutorial,appStatus,isFailedToGetAppStatus ->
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

        mainViewState = value
    }

    val viewState: StateFlow<MainViewState>
        get() = mainViewState

    /** Loads the app status; an API failure raises the maintenance flag. */
    suspend fun initialLoad() = AppStatusCheck(tutorialRepository, failedToGetAppStatusFlow)()

    /** Registers the device for push before the rest of the start-up work. */
    suspend fun onFirstLaunch() = DeviceSetup(loginUseCase)()

    /**
     * Refetches and fetches the remote config in viewModelScope: MainApp leaves the effect that
     * calls this as soon as it marks the app initialized.
     */
    fun afterFirstLaunch() {
        viewModelScope.launch { RemoteConfigFetch(tutorialUseCase, appRemoteConfigService)() }
    }

    /** Registers the device, which needs the user's token, and subscribes the login topic. */
    suspend fun onLoggedIn() {
        DeviceSetup(loginUseCase)()
        LoginTopicSubscription(sessionStore)()
    }
}
