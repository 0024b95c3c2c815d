/*
 * Holds the latest billing entry and the billing list as observable load states, filled from the
 * remote data source with the current access token. Each fetch reads the token from the token
 * repository and sets Loading only on a first load. A successful result is stored as Exists, and a
 * rejected token is refreshed before the fetch repeats once. The delete methods reset a state to
 * Empty, so the next fetch counts as a first load again.
 */
package app.repository

import app.error.BillingError
import app.model.Billing
import app.model.LoadState
import app.model.Result
import app.remote.BillingRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every fetch runs in this scope, and callers suspend on await until it finishes; exceptions from
 * the fetch surface through that await.
 */
class BillingRepositoryImpl(
    private val remoteDataSource: BillingRemoteDataSource,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope
) : BillingRepository {

    /**
     * Clears only the list state and leaves latestState untouched; it always reports success.
     */
    suspend fun deleteListCache(): Result<Unit, BillingError> {
        listState.value = LoadState.Empty
        return Result.Success(Unit)
    }

    suspend fun deleteLatestCache(): Result<Unit, BillingError> {
        latestState.value = LoadState.Empty
        return Result.Success(Unit)
    }

    /**
     * Both states start Empty, and Empty means nothing has been loaded; the fetches use it to
     * decide whether to show Loading and whether to roll back on failure.
     */
    override val latestState = MutableStateFlow<LoadState<Billing>>(LoadState.Empty)
    override val listState = MutableStateFlow<LoadState<List<Billing>>>(LoadState.Empty)

    /**
     * Public entry point, which always allows one token refresh and retry.
     */
    override suspend fun fetchPage(page: Int): Result<Unit, BillingError> = fetchPage(page, retry = true)

    /**
     * With retry, a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    private suspend fun fetchPage(page: Int, retry: Boolean): Result<Unit, BillingError> {
        return this.scope.async {
            // Captured before any change, so later steps still know this is a first load after the
            // state has been set to Loading.
            val currentState = listState.value
            val token = tokenRepository.getTokenState().value
            if (currentState is LoadState.Empty) {
                listState.value = LoadState.Loading
            }
            if (token != null) {
                when (val result = remoteDataSource.getBilling(token, page)) {
                    is Result.Success -> {
                        // The page result replaces the whole list, so items from earlier pages are
                        // not kept in this state.
                        listState.value = LoadState.Exists(result.value)
                        return@async Result.Success(Unit)
                    }
                    is Result.Failure -> {
                        // Only a first load is rolled back from Loading to Empty; if data already
                        // existed it stays as it was, so a failed fetch keeps showing the old
                        // list.
                        if (currentState is LoadState.Empty) {
                            listState.value = LoadState.Empty
                        }
                        when (val error = result.error) {
                            // Rejected access token: refresh it and try again
                            is BillingError.AccessTokenError -> {
                                // On success this runs once more; a token error then is returned.
                                if (!retry) return@async Result.Failure(error)
                                when (val refreshResult = tokenRepository.refresh()) {
                                    is Result.Failure -> {
                                        // The refresh error's message and cause are carried into
                                        // an AccessTokenError, so callers see a single error type
                                        // for token problems.
                                        return@async Result.Failure(BillingError.AccessTokenError(refreshResult.error.message, refreshResult.error.cause))
                                    }
                                    is Result.Success -> {
                                        // The nested call runs as a new async block; because a
                                        // first load was reset to Empty above, it shows Loading
                                        // again.
                                        return@async fetchPage(page, retry = false)
                                    }
                                }
                            }
                            else -> {
                                return@async Result.Failure(error)
                            }
                        }
                    }
                }
            }
            // A null token is reported as an access token error without any network call; a first
            // load goes back to Empty.
            if (currentState is LoadState.Empty) listState.value = LoadState.Empty
            return@async Result.Failure(BillingError.AccessTokenError())
        }.await()
    }

    override suspend fun fetchLatest(): Result<Unit, BillingError> = fetchLatest(retry = true)

    /**
     * Mirrors fetchPage without a page number; the nested call passes false, so there is at most
     * one refresh-and-refetch cycle.
     */
    private suspend fun fetchLatest(retry: Boolean): Result<Unit, BillingError> {
        return this.scope.async {
            // Same flow as fetchPage, applied to latestState.
            val currentState = latestState.value
            val token = tokenRepository.getTokenState().value
            if (currentState is LoadState.Empty) {
                latestState.value = LoadState.Loading
            }
            if (token != null) {
                when (val result = remoteDataSource.getLatestBilling(token)) {
                    is Result.Success -> {
                        latestState.value = LoadState.Exists(result.value)
                        return@async Result.Success(Unit)
                    }
                    is Result.Failure -> {
                        if (currentState is LoadState.Empty) {
                            latestState.value = LoadState.Empty
                        }
                        when (val error = result.error) {
                            // Rejected access token: refresh it and try again
                            is BillingError.AccessTokenError -> {
                                if (!retry) return@async Result.Failure(error)
                                when (val refreshResult = tokenRepository.refresh()) {
                                    is Result.Failure -> {
                                        return@async Result.Failure(BillingError.AccessTokenError(refreshResult.error.message, refreshResult.error.cause))
                                    }
                                    is Result.Success -> {
                                        return@async fetchLatest(retry = false)
                                    }
                                }
                            }
                            else -> {
                                return@async Result.Failure(error)
                            }
                        }
                    }
                }
            }
            // Reached only when the token was null; data that already existed stays intact.
            if (currentState is LoadState.Empty) latestState.value = LoadState.Empty
            return@async Result.Failure(BillingError.AccessTokenError())
        }.await()
    }
}
