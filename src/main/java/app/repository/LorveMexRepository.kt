package app.repository

import app.error.LorveMexError
import app.model.DataPlanUsage
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Load state holds the data plan usage, null when the user has none; errors are LorveMexError.
 */
interface LorveMexRepository {
    suspend fun refetch(): Result<Unit, LorveMexError>
    suspend fun deleteCache(): Result<Unit, LorveMexError>
    /**
     * Read-only to callers, unlike several sibling repositories whose flows are mutable.
     */
    fun getFlow(): StateFlow<LoadState<DataPlanUsage?>>
}
