package announcement

import app.model2.NavigationItem

class SelectContentRoutine(
    private val viewModel: AnnouncementViewModel,
    private val content: NavigationItem,
) {
    /**
     * Only records the selection; navigation is not performed here.
     */
    suspend operator fun invoke() {
        viewModel.eventSender.selectContent(content)
    }
}
