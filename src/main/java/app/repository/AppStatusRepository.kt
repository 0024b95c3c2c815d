package app.repository

import app.error.RequestFailure
import app.model2.AppStatus
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes a mutable state flow, so both this source and its holders can set the load state.
 */
interface AppStatusRepository {
    val stateFlow: MutableStateFlow<LoadState<AppStatus>>

    suspend fun loadInformation(): Result<Unit, RequestFailure>

}
