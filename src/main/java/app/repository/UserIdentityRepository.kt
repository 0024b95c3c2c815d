package app.repository

import app.error.UserIdentityFailure
import app.model.UserIdentity
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Refetch and deleteCache report through the single stateFlow rather than returning data.
 */
interface UserIdentityRepository {
    /**
     * Nullable with no load state, so observers cannot tell "not loaded yet" from "no identity".
     */
    val stateFlow: StateFlow<UserIdentity?>
    suspend fun refetch(): Result<Unit, UserIdentityFailure>
    suspend fun deleteCache(): Result<Unit, UserIdentityFailure>
}
