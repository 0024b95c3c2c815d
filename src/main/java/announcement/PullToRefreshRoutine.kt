/*
 * Reports a pull-to-refresh gesture to the analytics delegate; it does no data fetching itself.
 */
package announcement

import kotlinx.coroutines.CoroutineScope

class PullToRefreshRoutine(
    private val viewModel: AnnouncementViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventSender.pullToRefresh()
    }
}
