package app.home.refetch

import app.error.ErrorBase
import app.model.AnnouncementType
import app.model.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The refetch of both announcement lists, as a block for coroutineScope.
 */
class RefetchContinuation(private val repository: GetAnnouncementUsecaseImpl) :
    suspend (CoroutineScope) -> Result<Unit, ErrorBase> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit, ErrorBase> = repository.refetch()
}

/**
 * Marks one announcement of the given type read, as a block for coroutineScope.
 */
class SetReadContinuation(
    private val type: AnnouncementType,
    private val repository: GetAnnouncementUsecaseImpl,
    private val announcementId: String,
) : suspend (CoroutineScope) -> Result<Unit, ErrorBase> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit, ErrorBase> = repository.setRead(type, announcementId)
}
