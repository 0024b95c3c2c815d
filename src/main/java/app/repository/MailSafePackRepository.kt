package app.repository

import app.error.SessionError2
import app.model.LoadState
import app.model.MailSafePack
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Cache of one MailSafePack exposed as a StateFlow; errors are reported as SessionError2.
 */
interface MailSafePackRepository {
    suspend fun refetch(): Result<Unit, SessionError2>
    suspend fun deleteCache(): Result<Unit, SessionError2>
    fun getSafePackFlow(): StateFlow<LoadState<MailSafePack?>>
}
