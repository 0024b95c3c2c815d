/*
 * Runs one refetch through RefetchContinuation, raises refreshingState while it runs, and logs
 * whether it succeeded or failed.
 */
package announcement

import app.home.refetch.RefetchContinuation
import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.AppLog

class FetchAnnouncementsRoutine(
    private val viewModel: AnnouncementViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Set before the refetch so the pull-to-refresh indicator appears at once.
        viewModel.refreshingState.value = true
        try {
            // coroutineScope waits for the refetch and any child work. The result is only logged
            // here; viewState is built from the repository flows, not from this value.
            when (val announcementResult = coroutineScope(RefetchContinuation(viewModel.repository))) {
                is Result.Success -> {
                    AppLog.e("announcementResult has been fetched: ${announcementResult.value} on refetch")
                }

                is Result.Failure -> {
                    AppLog.d(
                        announcementResult.error.cause,
                        "${announcementResult.error.kind} has occurred on refetch: ${announcementResult.error.message}"
                    )
                }
            }
        } finally {
            // Cleared however the refetch ends, so the indicator never stays on.
            viewModel.refreshingState.value = false
        }
    }
}
