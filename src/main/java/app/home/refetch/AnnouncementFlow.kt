/*
 * Builds the home screen announcement list from two sources, keeping unread items flagged
 * isVisibleHomeScreen, with the first source's items placed before the second's.
 */
package app.home.refetch

import app.model.Announcement
import app.model.LoadState
import app.model.LoadState.Empty
import app.model.LoadState.Exists
import app.model.LoadState.Loading

class AnnouncementFlow {
    operator fun invoke(conmenAnnouncement: LoadState<List<Announcement>>, individualAnnouncement: LoadState<List<Announcement>>): LoadState<*> {
        return when {
            conmenAnnouncement is Exists && individualAnnouncement is Exists -> {
                Exists(conmenAnnouncement.value.filter { !it.isRead }.filter { it.isVisibleHomeScreen } +
                        individualAnnouncement.value.filter { !it.isRead }.filter { it.isVisibleHomeScreen })
            }
            // This is checked after the both-loaded case, so a single loaded side is never shown
            // on its own.
            conmenAnnouncement is Loading || individualAnnouncement is Loading -> Loading
            else -> Empty
        }
    }
}
