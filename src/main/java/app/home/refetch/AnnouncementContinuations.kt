package app.home.refetch

import app.error.AnnouncementError
import app.model.AnnouncementType
import app.model.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The refetch of both announcement lists, as a block for coroutineScope.
 */
class RefetchContinuation(private val repository: GetAnnouncementUsecaseImpl) :
    suspend (CoroutineScope) -> Result<Unit, AnnouncementError> {
    /**
     * scope is unused; the result of refetch is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit, AnnouncementError> = repository.refetch()
}

/**
 * Marks one announcement of the given type read, as a block for coroutineScope.
 */
class SetReadContinuation(
    private val type: AnnouncementType,
    private val repository: GetAnnouncementUsecaseImpl,
    private val announcementId: String,
) : suspend (CoroutineScope) -> Result<Unit, AnnouncementError> {
    /**
     * scope is unused; type and announcementId are fixed at construction and passed on every
     * invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit, AnnouncementError> = repository.setRead(type, announcementId)
}
