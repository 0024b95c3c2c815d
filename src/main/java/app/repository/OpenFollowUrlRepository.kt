/*
 * Contract for a cached OpenFollow value: refetch loads it, deleteCache clears it, and getState
 * exposes the mutable state flow.
 */
package app.repository

import app.error.OpenFollowUrlError
import app.model.LoadState
import app.model.OpenFollow
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface OpenFollowUrlRepository {
    suspend fun refetch(): Result<Unit, OpenFollowUrlError>

    suspend fun deleteCache(): Result<Unit, OpenFollowUrlError>

    fun getState(): MutableStateFlow<LoadState<OpenFollow?>>
}
