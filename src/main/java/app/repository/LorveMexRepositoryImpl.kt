/*
 * Loads data-plan usage for the current user token into a state flow that callers observe through
 * getFlow. Each refetch runs inside the injected scope while the caller suspends on await. An
 * access-token failure triggers one token refresh and one repeat fetch; other failures are
 * returned as they are. Only a first load, starting from Empty, shows Loading and rolls back on
 * failure, so existing data stays in place when a later fetch fails.
 */
package app.repository

import app.error.LorveMexError
import app.model.DataPlanUsage
import app.model.LoadState
import app.model.Result
import app.remote.LorveMexDataSource
import app.remote.LorveMexRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class LorveMexRepositoryImpl(
    remoteDataSource: LorveMexRemoteDataSource,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope,
) : LorveMexRepository {
    private val dataSource: LorveMexDataSource = remoteDataSource
    /**
     * Starts Empty, holds Loading only during a first load, becomes Exists after any success and
     * returns to Empty after deleteCache.
     */
    private val mutableState = MutableStateFlow<LoadState<DataPlanUsage?>>(LoadState.Empty)
    val state = mutableState

    override suspend fun refetch(): Result<Unit, LorveMexError> = refetch(retry = true)

    /**
     * Only the public call passes retry as true and the nested call passes false, so one refetch
     * makes at most one refresh and two fetches. Example: from Empty, the first fetch fails with
     * AccessTokenError, so the state goes Loading then Empty. The refresh succeeds, and the second
     * fetch sees Empty again, shows Loading and sets Exists on success.
     */
    private suspend fun refetch(retry: Boolean): Result<Unit, LorveMexError> = scope.async {
        // Captured before any change, so the rollback checks below compare against the state at
        // entry, not against the Loading value set just after.
        val currentState = mutableState.value
        val userToken = tokenRepository.getTokenState().value

        if (currentState is LoadState.Empty) {
            mutableState.value = LoadState.Loading
        }

        // UserToken null check
        if (userToken == null) {
            // Rollback to Empty, as on a failed request below
            if (currentState is LoadState.Empty) mutableState.value = LoadState.Empty
            return@async Result.Failure(LorveMexError.AccessTokenError("UserToken is null.", null))
        }

        when (val result = dataSource.getLorveMex(userToken)) {
            is Result.Success -> {
                mutableState.value = LoadState.Exists(result.value)

                return@async Result.Success(Unit)
            }

            is Result.Failure -> {
                // Rollback to Empty in case of failure
                if (currentState is LoadState.Empty) {
                    mutableState.value = LoadState.Empty
                }

                // Don't handle errors other than Unauthorised, nor one after the retry
                if (result.error !is LorveMexError.AccessTokenError || !retry) {
                    return@async Result.Failure(result.error)
                }

                // When an Unauthorised error occurs
                val refreshResult = tokenRepository.refresh()
                when (refreshResult) {
                    is Result.Success -> {
                        // One more attempt with the refreshed token.
                        return@async refetch(retry = false)
                    }

                    is Result.Failure -> {
                        // A failed refresh is reported as AccessTokenError carrying the refresh
                        // error's message and cause.
                        return@async Result.Failure(LorveMexError.AccessTokenError(refreshResult.error.message, refreshResult.error.cause))
                    }
                }
            }
        }
    }.await()

    override suspend fun deleteCache(): Result<Unit, LorveMexError> {
        mutableState.value = LoadState.Empty
        return Result.Success(Unit)
    }

    override fun getFlow(): MutableStateFlow<LoadState<DataPlanUsage?>> = state
}
