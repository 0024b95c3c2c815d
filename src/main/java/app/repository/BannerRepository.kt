package app.repository

import app.error.SessionFailure
import app.model2.Banner
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state is exposed as a mutable flow, so callers can write to it directly.
 */
interface BannerRepository {
    val state: MutableStateFlow<LoadState<Banner>>
    suspend fun refetch(): Result<Unit, SessionFailure>
}
