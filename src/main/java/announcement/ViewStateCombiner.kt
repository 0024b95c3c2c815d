/*
 * The transform passed to combine in AnnouncementViewModel: it pairs the latest announcement load
 * state with the latest refreshing flag into one view state, without filtering.
 */
package announcement

import app.model.Announcement
import app.model.LoadState

class ViewStateCombiner : suspend (LoadState<List<Announcement>>, Boolean) -> AnnouncementViewState {
    override suspend operator fun invoke(
        announcements: LoadState<List<Announcement>>,
        refreshing: Boolean,
    ): AnnouncementViewState {
        return AnnouncementViewState(
            globalAnnouncements = announcements,
            isRefreshing = refreshing,
        )
    }
}
