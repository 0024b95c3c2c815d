package app.repository

import app.error.ResponseFailure
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

internal interface AccountRepository {
    /**
     * Mutable, so holders can write the account directly as well as through fetchAccount and
     * refreshAccount.
     */
    val accountState: MutableStateFlow<Account?>
    suspend fun fetchAccount(): Result<Unit, ResponseFailure>
    suspend fun refreshAccount(): Result<Unit, ResponseFailure>
}
