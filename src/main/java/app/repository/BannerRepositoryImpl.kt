/*
 * Fetches prize banners, and each fetch moves the state to Loading and then to Exists or Error.
 * The work runs in the injected scope and is awaited, so it still finishes if the caller is
 * cancelled.
 */
package app.repository

import app.error.BannerError
import app.model.PrizeBanners
import app.model.LoadState
import app.model.Result
import app.remote.BannerRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class BannerRepositoryImpl(
    private val api: BannerRemoteDataSource,
    private val scope: CoroutineScope
) : BannerRepository {
    private val mutableState: MutableStateFlow<LoadState<PrizeBanners>> = MutableStateFlow(LoadState.Empty)
    /**
     * This is the same mutable flow object, so outside code can also write the state.
     */
    override val state: MutableStateFlow<LoadState<PrizeBanners>> = mutableState

    override suspend fun refetch(): Result<Unit, BannerError> {
        return scope.async<Result<Unit, BannerError>> {
            // Every refetch first resets to Loading, which hides any value already loaded. A
            // failure then sets Error, so the old value is not restored.
            mutableState.value = LoadState.Loading
            val result = api.getBanner()
            when (result) {
                is Result.Success -> {
                    mutableState.value = LoadState.Exists(result.value)
                    Result.Success(Unit)
                }

                is Result.Failure -> {
                    mutableState.value = LoadState.Error
                    Result.Failure(result.error)
                }
            }
        }.await()
    }
}
