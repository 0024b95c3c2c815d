package app.repository

import app.error.SessionFailure
import app.model2.PrizeBanners
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state is exposed as a mutable flow, so callers can write to it directly.
 */
interface BannerRepository {
    val state: MutableStateFlow<LoadState<PrizeBanners>>
    suspend fun refetch(): Result<Unit, SessionFailure>
}
