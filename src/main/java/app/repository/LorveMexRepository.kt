package app.repository

import app.error.AuthError
import app.model.DataPlanUsage
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Load state holds the data plan usage, null when the user has none; errors are AuthError.
 */
interface LorveMexRepository {
    suspend fun refetch(): Result<Unit, AuthError>
    suspend fun deleteCache(): Result<Unit, AuthError>
    fun getFlow(): StateFlow<LoadState<DataPlanUsage?>>
}
