/*
 * Marks one announcement as read, then refetches. Unlike FetchAnnouncementsRoutine, it leaves
 * refreshingState untouched and ignores the refetch result.
 */
package announcement

import app.home.refetch.RefetchContinuation
import app.home.refetch.SetReadContinuation
import app.model.AnnouncementType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SetReadAndRefetchRoutine(
    private val viewModel: AnnouncementViewModel,
    private val announcementId: String,
    private val readRequest: AnnouncementType,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coroutineScope(
            SetReadContinuation(
                type = readRequest,
                repository = viewModel.repository,
                announcementId = announcementId
            )
        )
        // Starts only after the set-read scope and its children have finished; an exception from
        // that step skips the refetch.
        coroutineScope(RefetchContinuation(viewModel.repository))
    }
}
