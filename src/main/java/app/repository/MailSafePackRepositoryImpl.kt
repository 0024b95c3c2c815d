package app.repository

import app.error.MailSafePackError
import app.error.MailSafePackError.SessionAccessTokenError
import app.model.LoadState
import app.model.MailSafePack
import app.model.Result
import app.remote.MailSafePackRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MailSafePackRepositoryImpl(
    val api: MailSafePackRemoteDataSource,
    val tokenRepository: UserTokenRepository,
    val scope: CoroutineScope,
) : MailSafePackRepository {
    /**
     * Shows Loading only on a first load and keeps an existing pack when a fetch fails. With retry,
     * a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    override suspend fun refetch(): Result<Unit, MailSafePackError> = refetch(retry = true)

    private suspend fun refetch(retry: Boolean): Result<Unit, MailSafePackError> =
        scope.async {
            val state = safePackState.value
            val userToken = tokenRepository.getTokenState().value
            if (state is LoadState.Empty) safePackState.value = LoadState.Loading
            // No API call is made without a user token; a first load goes back to Empty.
            if (userToken == null && state is LoadState.Empty) safePackState.value = LoadState.Empty
            if (userToken == null)
                Result.Failure(SessionAccessTokenError(message = "UserToken is null.", cause = null))
            else when (val apiResult = api.getMailSafePack(userToken)) {
                is Result.Success -> {
                    safePackState.value = LoadState.Exists(value = apiResult.value)
                    Result.Success(Unit)
                }
                is Result.Failure -> {
                    // The state read before the request decides whether to go back to Empty.
                    if (state is LoadState.Empty) safePackState.value = LoadState.Empty
                    when (apiResult.error) {
                        is SessionAccessTokenError -> {
                            // Token errors trigger a refresh and one full retry, whose token error
                            // is returned; a refresh failure is turned into a SessionAccessTokenError.
                            if (!retry) return@async Result.Failure(apiResult.error)
                            when (val result = tokenRepository.refresh()) {
                                is Result.Success ->
                                    refetch(retry = false)
                                is Result.Failure ->
                                    Result.Failure(SessionAccessTokenError(result.error.message, result.error.cause))
                            }
                        }
                        else -> Result.Failure(apiResult.error)
                    }
                }
            }
        }.await()

    /**
     * Clearing always succeeds and makes the next refetch show Loading.
     */
    override suspend fun deleteCache(): Result<Unit, MailSafePackError> =
        Result.Success(safePackState.apply {
            value = LoadState.Empty
        }.let { Unit })

    override fun getSafePackFlow(): StateFlow<LoadState<MailSafePack?>> = safePackFlow
    private val safePackState = MutableStateFlow<LoadState<MailSafePack?>>(LoadState.Empty)
    private val safePackFlow: StateFlow<LoadState<MailSafePack?>> = safePackState
}
