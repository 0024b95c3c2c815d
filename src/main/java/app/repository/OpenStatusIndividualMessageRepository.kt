package app.repository

import app.error.LoginError3
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the load state of the last fetch; deleteCache sets it back to Empty.
 */
interface OpenStatusIndividualMessageRepository {
    public suspend fun refetch(): Result<Unit, LoginError3>

    suspend fun deleteCache(): Result<Unit, LoginError3>

    val state: StateFlow<LoadState<Unit>>
}
