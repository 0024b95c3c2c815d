package app.repository

import app.error.MailSafePackError
import app.model.LoadState
import app.model.MailSafePack
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Cache of one MailSafePack exposed as a StateFlow; errors are reported as MailSafePackError.
 */
interface MailSafePackRepository {
    suspend fun refetch(): Result<Unit, MailSafePackError>
    suspend fun deleteCache(): Result<Unit, MailSafePackError>
    fun getSafePackFlow(): StateFlow<LoadState<MailSafePack?>>
}
