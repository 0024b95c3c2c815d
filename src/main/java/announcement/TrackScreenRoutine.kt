/*
 * Sends a screen-view analytics event under the fixed name used for the announcement screen.
 */
package announcement

import kotlinx.coroutines.CoroutineScope

class TrackScreenRoutine(
    private val viewModel: AnnouncementViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventSender.trackScreen(
            name = "AnnouncementScreen",
        )
    }
}
