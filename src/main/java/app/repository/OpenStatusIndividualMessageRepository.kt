/*
 * Declares a repository that reloads an OpenStatusIndividualMessage on demand, clears it, and
 * publishes its load state as a StateFlow, while the suspend calls report only success or a typed
 * error.
 */
package app.repository

import app.error.OpenStatusIndividualMessageError
import app.model.LoadState
import app.model.OpenStatusIndividualMessage
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

interface OpenStatusIndividualMessageRepository {
    public suspend fun refetch(): Result<Unit, OpenStatusIndividualMessageError>

    suspend fun deleteCache(): Result<Unit, OpenStatusIndividualMessageError>

    val state: StateFlow<LoadState<OpenStatusIndividualMessage?>>
}
