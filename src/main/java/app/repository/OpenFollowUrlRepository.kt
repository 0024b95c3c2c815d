package app.repository

import app.error.SessionError3
import app.model.LoadState
import app.model.OpenFollow
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface OpenFollowUrlRepository {
    suspend fun refetch(): Result<Unit, SessionError3>

    suspend fun deleteCache(): Result<Unit, SessionError3>

    /**
     * Exposes the mutable flow directly; callers can overwrite the cached state.
     */
    fun getState(): MutableStateFlow<LoadState<OpenFollow?>>
}
