package app.repository

import app.error.ResponseFailure
import app.model2.Feature
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface AccountRepository {
    /**
     * Mutable, so holders can write the account directly as well as through fetchAccount and
     * refreshAccount.
     */
    val accountState: MutableStateFlow<List<Feature>?>
    suspend fun fetchAccount(): Result<Unit, ResponseFailure>
    suspend fun refreshAccount(): Result<Unit, ResponseFailure>
}
