package app.repository

import app.error.SessionError3
import app.model2.LoadState
import app.model2.OpenFollow
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface OpenFollowUrlRepository {
    suspend fun refetch(): Result<Unit, SessionError3>

    suspend fun deleteCache(): Result<Unit, SessionError3>

    /**
     * Exposes the mutable flow directly; callers can overwrite the cached state.
     */
    fun getState(): MutableStateFlow<LoadState<OpenFollow?>>
}
