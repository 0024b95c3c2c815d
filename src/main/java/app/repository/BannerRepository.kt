/*
 * Exposes banner load state as a writable flow, plus a refetch reporting success or BannerError.
 */
package app.repository

import app.error.BannerError
import app.model.PrizeBanners
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface BannerRepository {
    val state: MutableStateFlow<LoadState<PrizeBanners>>
    suspend fun refetch(): Result<Unit, BannerError>
}
