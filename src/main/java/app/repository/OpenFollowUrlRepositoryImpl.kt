/*
 * Caches an OpenFollow value in a state flow and reloads it from the remote data source using the
 * current user token. Each refetch runs as an async job in the repository's scope and the caller
 * awaits it. Data that already exists survives a failed reload, and deleteCache resets the flow to
 * Empty.
 */
package app.repository

import app.error.OpenFollowUrlError
import app.model.LoadState
import app.model.OpenFollow
import app.model.Result
import app.remote.OpenFollowUrlDataSource
import app.remote.OpenFollowUrlRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow


class OpenFollowUrlRepositoryImpl(
    followUrlApi: OpenFollowUrlRemoteDataSource,
    private val tokenRepository: UserTokenRepository,
    private val scope:  CoroutineScope):OpenFollowUrlRepository{
    /**
     * Stored under the data source interface, so the fetch below is made through
     * OpenFollowUrlDataSource.
     */
    private val followUrlApi: OpenFollowUrlDataSource = followUrlApi
    private val mutableState = MutableStateFlow<LoadState<OpenFollow?>>(LoadState.Empty)
    override fun getState() = mutableState


    // 処理はリポジトリのスコープ上で実行し、結果を待つ
    override suspend fun refetch(): Result<Unit, OpenFollowUrlError> = refetch(retry = true)

    /**
     * With retry, a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    private suspend fun refetch(retry: Boolean): Result<Unit, OpenFollowUrlError> {
        return scope.async<Result<Unit, OpenFollowUrlError>> {
            // Both values are read once, and the rollbacks below test this snapshot rather than
            // the live state.
            val beforeState = mutableState.value
            val beforeToken = tokenRepository.getTokenState().value

            // If data already Exists, it stays visible during the reload instead of switching to
            // Loading.
            if(beforeState is LoadState.Empty) mutableState.value = LoadState.Loading

            // トークンが無ければ Loading を戻す
            if(beforeToken == null && beforeState is LoadState.Empty) mutableState.value = LoadState.Empty
            if(beforeToken == null) return@async Result.Failure(OpenFollowUrlError.AccessTokenError("UserToken is null.", null))




            val response = followUrlApi.getOpenFollowUrl(beforeToken)

            if (response is Result.Success){
                mutableState.value = LoadState.Exists(response.value)
                return@async Result.Success(Unit)

            }

            // 失敗した時にData が無ければ戻す
            if(beforeState is LoadState.Empty )mutableState.value = LoadState.Empty

            val error = (response as Result.Failure).error
            // もし失敗がアクセストークンならリフレッシュしてからもう一度。
            if(error is OpenFollowUrlError.AccessTokenError && retry){
                // Only the first pass may refresh. With retry false, a second AccessTokenError
                // goes straight to Failure, so one public call makes at most two fetches and one
                // refresh.
                val refreshResult = tokenRepository.refresh()
                if(refreshResult is Result.Success){
                    // Runs once more so the token is read fresh after the refresh.
                    return@async refetch(retry = false)

                }
            }
            // Returns the fetch error even when the refresh itself failed.
            return@async Result.Failure(error)
        }.await()
    }

    /**
     * Always succeeds; it only resets the flow and makes no remote call.
     */
    override suspend fun deleteCache(): Result<Unit, OpenFollowUrlError> {
        mutableState.value = LoadState.Empty
        return Result.Success(Unit)
    }



}
