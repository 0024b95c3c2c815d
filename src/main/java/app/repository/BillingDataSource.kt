package app.repository

import app.error.ApiErrorResult
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Both fetches report through the single stateFlow rather than returning data.
 */
interface BillingDataSource {
    val stateFlow: StateFlow<LoadState>
    suspend fun fetchLatest(): Result<Unit, ApiErrorResult>
    suspend fun fetchList(): Result<Unit, ApiErrorResult>
}
