package app.repository

import app.error.ErrorBase
import app.model2.Announcement
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes the individual announcement list as a load state, together with operations that reload
 * it and mark an item read.
 */
interface IndividualAnnouncementRepository {
    suspend fun refetch(): Result<Unit, out ErrorBase>
    val state: MutableStateFlow<LoadState<List<Announcement>>>
    suspend fun setRead(id: String): Result<Unit, out ErrorBase>
}
