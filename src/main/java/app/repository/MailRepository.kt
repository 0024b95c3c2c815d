package app.repository

import app.error.AuthError
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Load state holds Unit, so the flow shows only progress, not data; errors are AuthError.
 */
interface MailRepository {
    suspend fun refetch(): Result<Unit, AuthError>
    suspend fun deleteCache(): Result<Unit, AuthError>
    fun getFlow(): StateFlow<LoadState<Unit>>
}
