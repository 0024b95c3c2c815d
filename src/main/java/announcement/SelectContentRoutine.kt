/*
 * Sends a content-selection analytics event for the given navigation item through the view model's
 * event sender.
 */
package announcement

import kotlinx.coroutines.CoroutineScope

import app.model.NavigationItem

class SelectContentRoutine(
    private val viewModel: AnnouncementViewModel,
    private val content: NavigationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventSender.selectContent(content)
    }
}
