package app.home.refetch

import app.error.AnnouncementError
import app.model.AnnouncementType
import app.model.Result

/**
 * Refetches the global and individual announcements together, and marks one read.
 */
interface GetAnnouncementUsecase {
    suspend fun refetch(): Result<Unit, AnnouncementError>
    /**
     * type selects which of the two lists holds the announcement with this id.
     */
    suspend fun setRead(type: AnnouncementType, id: String): Result<Unit, AnnouncementError>
}
