package announcement

import app.model2.Announcement2
import app.model2.LoadState

/**
 * Immutable snapshot; a change in either field produces a new emission.
 */
data class AnnouncementViewState(
    val globalAnnouncements: LoadState<List<Announcement2>>,
    val isRefreshing: Boolean,
)
