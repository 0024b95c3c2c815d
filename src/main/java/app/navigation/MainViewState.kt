package app.navigation

import app.model.AppStatus
import app.model.LoadState

/**
 * Snapshot of what the main screen needs to choose its destination; appStatus keeps its loading
 * state.
 */
internal data class MainViewState(
    val isLoggedIn: Boolean,
    val isCompletedTutorial: Boolean,
    val appStatus: LoadState<AppStatus>,
    val isFailedToGetAppStatus: Boolean,
)

/** The app status could not be fetched (an API error): MainApp shows the maintenance dialog. */
internal val MainViewState.isMaintenance: Boolean
    get() = isFailedToGetAppStatus
