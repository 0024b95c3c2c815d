package app.repository

import app.error.BillingError
import app.model.Billing
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each fetch reports only success or BillingError. Loaded data arrives through listState and
 * latestState.
 */
interface BillingRepository {
    /**
     * The paged list and the single latest bill are held in separate flows, each with its own load
     * state.
     */
    val listState: MutableStateFlow<LoadState<List<Billing>>>
    val latestState: MutableStateFlow<LoadState<Billing>>
    suspend fun fetchLatest(): Result<Unit, BillingError>
    /**
     * The page numbering base is set by the implementation.
     */
    suspend fun fetchPage(page: Int): Result<Unit, BillingError>
}
