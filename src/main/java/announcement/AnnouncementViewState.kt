package announcement

import app.model2.Announcement
import app.model2.LoadState

/**
 * Immutable snapshot; a change in either field produces a new emission.
 */
data class AnnouncementViewState(
    val globalAnnouncements: LoadState<List<Announcement>>,
    val isRefreshing: Boolean,
)
