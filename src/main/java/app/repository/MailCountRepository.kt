package app.repository

import app.error.TokenError
import app.model.LoadState
import app.model.MailCount
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This interface has the same shape as the announcement repositories, but its failures are
 * narrowed to TokenError.
 */
interface MailCountRepository {
    suspend fun refetch(): Result<Unit, out TokenError>
    suspend fun deleteCache(): Result<Unit, out TokenError>
    val state: MutableStateFlow<LoadState<MailCount?>>
    suspend fun setRead(id: String): Result<Unit, out TokenError>
}
