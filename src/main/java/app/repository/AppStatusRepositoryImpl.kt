/*
 * Loads the app status from the remote source and publishes it as a LoadState flow. The work runs
 * in the injected scope and the caller awaits it, so the load goes on in that scope even if the
 * caller is cancelled.
 */
package app.repository

import app.error.AppStatusFailure
import app.model.AppStatus
import app.model.LoadState
import app.model.Result
import app.remote.AppStatusRemoteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class AppStatusRepositoryImpl(
    private val api: AppStatusRemoteSource,
    private val scope: CoroutineScope,
) : AppStatusRepository {
    private val mutableState: MutableStateFlow<LoadState<AppStatus>> = MutableStateFlow(LoadState.Empty)
    override val stateFlow
        get() = mutableState

    override suspend fun loadInformation(): Result<Unit, AppStatusFailure> {
        return scope.async<Result<Unit, AppStatusFailure>> {
            val state = mutableState.value
            // Loading shows only on the first load. Once a value exists, it stays visible while a
            // reload runs.
            if (state is LoadState.Empty) {
                mutableState.value = LoadState.Loading
            }
            val result = api.getAppStatus()
            when (result) {
                is Result.Success -> {
                    mutableState.value = LoadState.Exists(result.value)
                    Result.Success(Unit)
                }

                is Result.Failure -> {
                    // 取得に失敗しても、既に値を取得済みの場合は無視する
                    if (state is LoadState.Empty)
                        // Puts a failed first load back from Loading to Empty, so a later call
                        // shows Loading again.
                        mutableState.value = LoadState.Empty
                    Result.Failure(result.error)
                }
            }
        }.await()
    }
}
