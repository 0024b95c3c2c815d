/*
 * Declares a repository that loads app status into a shared mutable load-state flow and reports
 * failures.
 */
package app.repository

import app.error.AppStatusFailure
import app.model.AppStatus
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface AppStatusRepository {
    val stateFlow: MutableStateFlow<LoadState<AppStatus>>

    suspend fun loadInformation(): Result<Unit, AppStatusFailure>

}
