package announcement

import app.home.refetch.GetAnnouncementUsecaseImpl
import app.home.refetch.RefetchContinuation
import app.model2.Result
import kotlinx.coroutines.coroutineScope
import logging.AppLog

class FetchAnnouncementsRoutine(
    private val viewModel: AnnouncementViewModel,
) {
    suspend operator fun invoke() {
        // Set before the refetch so the refreshing indicator shows for the whole call.
        viewModel.refreshingState.value = true

        // The cast requires the repository to be a GetAnnouncementUsecaseImpl; any other
        // implementation throws here.
        when (val announcementResult = coroutineScope(RefetchContinuation(viewModel.repository as GetAnnouncementUsecaseImpl))) {
            is Result.Success -> {
                AppLog.e("announcementResult has been fetched: ${announcementResult.value} on refetch")
            }

            is Result.Failure -> {
                AppLog.d(
                    cause = announcementResult.error.cause(),
                    state = "${announcementResult.error.message} has occurred on refetch: ${announcementResult.error.detail()}"
                )
            }
        }

        // Reached only when the refetch returns normally; if it throws, refreshingState stays
        // true.
        viewModel.refreshingState.value = false
    }
}
