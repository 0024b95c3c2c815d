package app.home.refetch

import app.model.Announcement
import app.model.LoadState

/**
 * Combines global and individual announcements, sorted by start descending
 *
 */
class AnnouncementsFlow(
    private val globalAnnouncements: LoadState<List<Announcement>>,
    private val individualAnnouncements: LoadState<List<Announcement>>,
) {

    operator fun invoke(): LoadState<List<Announcement>> {

        // Exists needs both lists present; otherwise Loading on either side gives Loading, and
        // anything else gives Empty.
        return if (this.globalAnnouncements is LoadState.Exists && this.individualAnnouncements is LoadState.Exists) {
            LoadState.Exists(
                (this.globalAnnouncements.value + this.individualAnnouncements.value).sortedWith(AnnouncementComparator()),
            )
        } else if (this.globalAnnouncements is LoadState.Loading || this.individualAnnouncements is LoadState.Loading) {
            LoadState.Loading
        } else {
            LoadState.Empty
        }
    }

    class AnnouncementComparator : Comparator<Announcement> {
        /**
         * Arguments are swapped to sort newest first; compareValues puts null start times after
         * all others in this order.
         */
        override fun compare(o1: Announcement, o2: Announcement): Int = compareValues(o2.startedAt, o1.startedAt)
    }

}
