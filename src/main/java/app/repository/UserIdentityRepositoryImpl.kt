package app.repository

import app.error.UserIdentityFailure
import app.error.TokenRefreshFailure
import app.model.UserIdentity
import app.model.Result
import app.remote.UserIdentityDataSourceRemoteImpl
import app.storage.UserStorageImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * Keeps the user identity as a state flow seeded from storage, refetches it from the API with the
 * current token, and mirrors saved results back into that flow.
 */
class UserIdentityRepositoryImpl(
    private val api: UserIdentityDataSourceRemoteImpl,
    internal val storage: UserStorageImpl,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope
) : UserIdentityRepository {
    // The stored identity is loaded synchronously so the state starts with it
    private val state = runBlocking {
        InitialUserIdentityCollector(this@UserIdentityRepositoryImpl).collect()
    }.let {
        // Eager sharing starts collecting storage at once, so later saves and deletes reach the
        // state without a subscriber.
        storage.observeUserIdentity().stateIn(scope, SharingStarted.Eagerly, it)
    }

    override val stateFlow: StateFlow<UserIdentity?> get() = state

    /**
     * Runs in the repository scope, so the work outlives a cancelled caller while await still
     * returns the result.
     */
    override suspend fun refetch(): Result<Unit, UserIdentityFailure> = refetch(retry = true)

    /**
     * With retry, a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    private suspend fun refetch(retry: Boolean): Result<Unit, UserIdentityFailure> = scope.async {
        // Reads only the current token value and never waits for a token to appear.
        val token = tokenRepository.getTokenState().value
        if (token == null) {
            return@async Result.Failure(
                UserIdentityFailure.AccessTokenFailure(
                    message = "UserToken is null.",
                    cause = null
                )
            )
        }

        val response = api.getUserIdentity(token)
        if (response is Result.Success) {
            val result = response.value
            // The state is not set here; it changes through the storage flow it observes, and this
            // returns once it shows the saved identity, which callers read right after.
            storage.saveUserIdentity(result)
            state.first { it == result }

            return@async Result.Success(Unit)
        }

        response as Result.Failure
        when (val error = response.error) {
            is UserIdentityFailure.AccessTokenFailure -> {
                // The fetch after a refresh returns its token failure.
                if (!retry) return@async Result.Failure(error)
                // Refresh the token and fetch again; refresh errors are reported as access token failures
                val result = tokenRepository.refresh()
                if (result is Result.Success) {
                    // Fetches once more with the refreshed token.
                    return@async refetch(retry = false)
                }
                // Every session failure becomes an access token failure with its message and
                // cause, so callers see one error type.
                return@async when (val e = (result as Result.Failure).error) {
                    is TokenRefreshFailure.LogoutFailure -> Result.Failure(
                        UserIdentityFailure.AccessTokenFailure(
                            message = e.message,
                            cause = e.cause
                        )
                    )

                    is TokenRefreshFailure.SessionIpLockFailure -> Result.Failure(
                        UserIdentityFailure.AccessTokenFailure(
                            message = e.message,
                            cause = e.cause
                        )
                    )

                    is TokenRefreshFailure.SessionApiFailure -> Result.Failure(
                        UserIdentityFailure.AccessTokenFailure(
                            message = e.message,
                            cause = e.cause
                        )
                    )

                    is TokenRefreshFailure.SessionNetworkFailure -> Result.Failure(
                        UserIdentityFailure.AccessTokenFailure(
                            message = e.message,
                            cause = e.cause
                        )
                    )

                    is TokenRefreshFailure.SessionInternalFailure -> Result.Failure(
                        UserIdentityFailure.AccessTokenFailure(
                            message = e.message,
                            cause = e.cause
                        )
                    )
                }
            }

            else -> {
                // Errors other than a rejected token are passed through unchanged, without a
                // refresh.
                return@async Result.Failure(error)
            }
        }
    }.await()

    /**
     * After the delete, the storage flow is expected to push the change into the state.
     */
    override suspend fun deleteCache(): Result<Unit, UserIdentityFailure> = scope.async<Result<Unit, UserIdentityFailure>> {
        storage.deleteUserIdentity()
        return@async Result.Success(Unit)
    }.await()
}
