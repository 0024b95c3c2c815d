/*
 * Records a tap on the push notification with this id through the analytics delegate's event
 * tracker.
 */
package announcement

import kotlinx.coroutines.CoroutineScope

class TappedPushRoutine(
    private val viewModel: AnnouncementViewModel,
    private val pushId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventSender.eventTracker.trackPushTapped(pushId)
    }
}
