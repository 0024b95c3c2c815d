package app.repository

import app.error.AnnouncementError
import app.model.Announcement
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes the global announcement list as a load state, together with operations that reload it
 * and mark an item read.
 */
interface GlobalAnnouncementRepository {
    /**
     * The use-site out projection lets implementations return any subtype of AnnouncementError.
     */
    suspend fun refetch(): Result<Unit, out AnnouncementError>
    val state: MutableStateFlow<LoadState<List<Announcement>>>
    suspend fun setRead(id: String): Result<Unit, out AnnouncementError>
}
