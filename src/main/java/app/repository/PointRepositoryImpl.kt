package app.repository

import app.error.PointError
import app.model.LoadState
import app.model.Point
import app.model.Result
import app.remote.PointDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class PointRepositoryImpl(
    private val remoteSource: PointDataSource,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope
) : PointRepository {
    /**
     * Declared before pointStateFlow is initialised, but only read when called, so it never
     * returns null.
     */
    override fun getState() = pointStateFlow
    private val pointStateFlow = MutableStateFlow<LoadState<Point?>>(LoadState.Empty) // ポイントに関するローカルの状態から参照、更新する。
    /**
     * Runs in the repository scope, so the fetch continues even if the caller's coroutine is
     * cancelled. With retry, a rejected access token is refreshed and the fetch runs once more,
     * without retry.
     */
    override suspend fun refetch(): Result<Unit, PointError> = refetch(retry = true)

    private suspend fun refetch(retry: Boolean): Result<Unit, PointError> = scope.async {
        val currentState = pointStateFlow.value
        val userToken = tokenRepository.getTokenState().value
        // Loading is shown only on a first load; existing data stays visible while a refresh runs.
        if (currentState is LoadState.Empty) pointStateFlow.value = LoadState.Loading
        // Without a token a first load goes back to Empty, as on a failed request below.
        if (userToken == null && currentState is LoadState.Empty) pointStateFlow.value = LoadState.Empty
        if (userToken == null) return@async Result.Failure(
            PointError.AccessTokenError(
                "UserToken is null.",
                null
            )
        )
        when (val result = remoteSource.getPoint(userToken)) {
            is Result.Success -> {
                pointStateFlow.value = LoadState.Exists(result.value)
                Result.Success(Unit)
            }

            is Result.Failure -> {
                // A failed first load reverts to Empty, so the next call shows Loading again.
                if (currentState is LoadState.Empty) pointStateFlow.value = LoadState.Empty
                when (result.error) {
                    is PointError.AccessTokenError -> {
                        // After a successful token refresh the whole fetch runs once more; its
                        // token error is returned.
                        if (!retry) return@async Result.Failure(result.error)
                        when (val refreshResult = tokenRepository.refresh()) {
                            is Result.Failure -> Result.Failure(
                                PointError.AccessTokenError(
                                    refreshResult.error.message,
                                    refreshResult.error.cause
                                )
                            )

                            is Result.Success -> refetch(retry = false)
                        }
                    }

                    is PointError.MaintenanceError -> {
                        // Maintenance replaces any shown data, unlike other failures, which keep
                        // the previous state.
                        pointStateFlow.value = LoadState.Maintenance
                        Result.Failure(result.error)
                    }

                    else -> Result.Failure(result.error)
                }
            }
        }
    }.await()

    suspend fun deleteCache(): Result<Unit, PointError> {
        // Clearing always succeeds; the next refetch starts again from Empty and shows Loading.
        pointStateFlow.value = LoadState.Empty
        return Result.Success(Unit)
    }


}
