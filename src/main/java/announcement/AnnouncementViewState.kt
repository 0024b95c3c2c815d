/*
 * The snapshot the screen renders: the merged announcement load state and the refresh flag.
 */
package announcement

import app.model.Announcement
import app.model.LoadState

data class AnnouncementViewState(
    val globalAnnouncements: LoadState<List<Announcement>>,
    val isRefreshing: Boolean,
)
