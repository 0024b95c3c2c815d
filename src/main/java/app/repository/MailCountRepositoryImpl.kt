/*
 * Caches one mail count in a state flow and updates it from the remote data source using the
 * current user token. Both fetch paths run in the injected scope through async and await. Each
 * reads the state and the token first, moves an Empty state to Loading, then writes Exists on
 * success or puts a first load back to Empty on failure. A TokenAccessTokenError from the API
 * leads to one token refresh and a single repeat of the same call, and deleteCache resets the flow
 * to Empty.
 */
package app.repository

import app.error.MailCountError
import app.error.MailCountError.TokenAccessTokenError
import app.model.LoadState
import app.model.MailCount
import app.model.Result
import app.remote.MailCountRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds one mail count in a state flow shared by refetch and setRead, so a fetch by mail id
 * replaces the value from the consumer-wide fetch and vice versa.
 */
class MailCountRepositoryImpl(
    val api: MailCountRemoteDataSource,
    val tokenRepository: UserTokenRepository,
    val scope: CoroutineScope,
) : MailCountRepository {

    override suspend fun refetch(): Result<Unit, MailCountError> = refetch(retry = true)

    /**
     * With retry, a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    private suspend fun refetch(retry: Boolean): Result<Unit, MailCountError> =
        scope.async {
            // The snapshot is taken before any write, so later checks on state refer to the value
            // at entry; an Exists value stays visible while the fetch runs.
            val state = mailCountState.value
            val userToken = tokenRepository.getTokenState().value
            if (state is LoadState.Empty) mailCountState.value = LoadState.Loading
            // A missing token returns a failure without calling the API, and a state set to
            // Loading just above is put back to Empty.
            if (userToken == null && state is LoadState.Empty) mailCountState.value = LoadState.Empty
            if (userToken == null) Result.Failure(TokenAccessTokenError())
            else when (val mailCountAPIResult = api.getConsumerMailCount(userToken)) {
                is Result.Success -> {
                    // Success overwrites any earlier value, including one written by setRead.
                    mailCountState.value = LoadState.Exists(value = mailCountAPIResult.value)
                    Result.Success(Unit)
                }
                is Result.Failure -> {
                    // Only a load that started from Empty is rolled back, so an existing count
                    // survives a failed fetch.
                    if (state is LoadState.Empty) mailCountState.value = LoadState.Empty
                    when (mailCountAPIResult.error) {
                        is TokenAccessTokenError -> {
                            // After a successful token refresh the whole call is repeated once;
                            // a token error of that call is returned.
                            if (!retry) return@async Result.Failure(mailCountAPIResult.error)
                            // A failed refresh becomes a TokenAccessTokenError carrying the
                            // refresh error's message and cause; other API error kinds are
                            // returned unchanged without a refresh.
                            when (val result = tokenRepository.refresh()) {
                                is Result.Success ->
                                    refetch(retry = false)
                                is Result.Failure -> Result.Failure(
                                    TokenAccessTokenError(message = result.error.message, cause = result.error.cause)
                                )
                            }
                        }
                        else -> Result.Failure(mailCountAPIResult.error)
                    }
                }
            }
        }.await()

    override suspend fun setRead(mailId: String): Result<Unit, MailCountError> = setRead(mailId, retry = true)

    /**
     * Same flow as refetch but calls getMailCount with the given mailId, and the repeat after a
     * token refresh reuses that mailId.
     */
    private suspend fun setRead(mailId: String, retry: Boolean): Result<Unit, MailCountError> =
        scope.async {
            val state = mailCountState.value
            val userToken = tokenRepository.getTokenState().value
            if (state is LoadState.Empty) mailCountState.value = LoadState.Loading
            // As in refetch, a missing token returns a failure without an API call and undoes the
            // Loading state set just above.
            if (userToken == null && state is LoadState.Empty) mailCountState.value = LoadState.Empty
            if (userToken == null) Result.Failure(TokenAccessTokenError())
            else when (val mailCountAPIResult = api.getMailCount(userToken, mailId)) {
                is Result.Success -> {
                    mailCountState.value = LoadState.Exists(value = mailCountAPIResult.value)
                    Result.Success(Unit)
                }
                is Result.Failure -> {
                    if (state is LoadState.Empty) mailCountState.value = LoadState.Empty
                    when (mailCountAPIResult.error) {
                        is TokenAccessTokenError -> {
                            // The repeated call passes retry false, so one setRead makes at most
                            // two API calls and one refresh.
                            if (!retry) return@async Result.Failure(mailCountAPIResult.error)
                            when (val result = tokenRepository.refresh()) {
                                is Result.Success ->
                                    setRead(mailId, retry = false)
                                is Result.Failure -> Result.Failure(
                                    TokenAccessTokenError(message = result.error.message, cause = result.error.cause)
                                )
                            }
                        }
                        else -> Result.Failure(mailCountAPIResult.error)
                    }
                }
            }
        }.await()

    /**
     * Always returns Success; apply sets the value and let discards the flow to yield Unit.
     */
    override suspend fun deleteCache(): Result<Unit, MailCountError> =
        Result.Success(mailCountState.apply {
            value = LoadState.Empty
        }.let { Unit })

    /**
     * Hands out the mutable flow itself, so callers see every write made by refetch, setRead and
     * deleteCache.
     */
    override val state: MutableStateFlow<LoadState<MailCount?>> get() = mailCountState

    /**
     * Starts Empty, so the first refetch or setRead shows Loading while it runs.
     */
    private val mailCountState: MutableStateFlow<LoadState<MailCount?>> =
        MutableStateFlow(LoadState.Empty)
}
