package app.repository

import app.error.TokenError
import app.model2.LoadState
import app.model2.MailCount
import app.model2.Result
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
