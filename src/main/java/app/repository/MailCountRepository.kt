package app.repository

import app.error.MailCountError
import app.model.LoadState
import app.model.MailCount
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This interface has the same shape as the announcement repositories, but its failures are
 * narrowed to MailCountError.
 */
interface MailCountRepository {
    suspend fun refetch(): Result<Unit, out MailCountError>
    suspend fun deleteCache(): Result<Unit, out MailCountError>
    /**
     * The value inside the load state is nullable, so a loaded state can hold no MailCount;
     * callers can also overwrite the flow.
     */
    val state: MutableStateFlow<LoadState<MailCount?>>
    suspend fun setRead(id: String): Result<Unit, out MailCountError>
}
