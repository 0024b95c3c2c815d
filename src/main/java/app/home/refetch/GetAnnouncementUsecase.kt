package app.home.refetch

import app.error.ErrorBase
import app.model.AnnouncementType
import app.model.Result

/**
 * Refetches the global and individual announcements together, and marks one read.
 */
interface GetAnnouncementUsecase {
    suspend fun refetch(): Result<Unit, ErrorBase>
    suspend fun setRead(type: AnnouncementType, id: String): Result<Unit, ErrorBase>
}
