/*
 * Sends a set-read request for one announcement of the given type through SetReadContinuation,
 * suspending until that scope and its children finish.
 */
package announcement

import app.home.refetch.SetReadContinuation
import app.model.AnnouncementType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SetReadRoutine(
    private val viewModel: AnnouncementViewModel,
    private val announcementId: String,
    private val readRequest: AnnouncementType,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Marks one announcement as read without refetching.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception from the continuation propagates to the launching coroutine, because
        // nothing here catches it.
        coroutineScope(
            SetReadContinuation(
                type = readRequest,
                repository = viewModel.repository,
                announcementId = announcementId,
            )
        )
    }
}
