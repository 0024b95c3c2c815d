/*
 * Turns two announcement load states into one unread-count state. The count exists only when both
 * lists are loaded, Loading wins if either side is still loading, and every other mix becomes
 * Empty.
 */
package app.home.refetch

import app.model.Announcement
import app.model.AnnouncementCount
import app.model.LoadState
import app.model.LoadState.Empty
import app.model.LoadState.Exists
import app.model.LoadState.Loading

class AnnouncementCountFlow {
    operator fun invoke(
        conmenAnnouncement: LoadState<List<Announcement>>,
        individualAnnouncement: LoadState<List<Announcement>>,
    ): LoadState<*> {
        return when {
            conmenAnnouncement is Exists && individualAnnouncement is Exists -> {
                val conmenUnreadLength = conmenAnnouncement.value.filter { !it.isRead }.size
                val individualUnreadLength = individualAnnouncement.value.filter { !it.isRead }.size
                // Two unread out of five, plus one unread out of three, gives
                // AnnouncementCount(3).
                Exists(AnnouncementCount(conmenUnreadLength + individualUnreadLength))
            }

            conmenAnnouncement is Loading || individualAnnouncement is Loading -> {
                Loading
            }

            else -> {
                Empty
            }
        }
    }
}
