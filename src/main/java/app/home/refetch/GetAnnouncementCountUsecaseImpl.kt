package app.home.refetch

import app.model.AnnouncementCount
import app.model.LoadState
import app.repository.GlobalAnnouncementRepository
import app.repository.IndividualAnnouncementRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Get announcement count
 *
 */
class GetAnnouncementCountUsecaseImpl(
    private val globalAnnouncementRepository: GlobalAnnouncementRepository,
    private val individualAnnouncementRepository: IndividualAnnouncementRepository,
) {

    /**
     * Combine individual and global announcement
     *
     * @return Unread announcement count
     */
    fun getAnnouncementCountFlow(
        coroutineScope: CoroutineScope,
    ): StateFlow<LoadState<AnnouncementCount>> {
        val globalAnnouncementListFlow = this.globalAnnouncementRepository.state
        val individualAnnouncementListFlow = this.individualAnnouncementRepository.state

        // combine emits only after both flows have emitted once, and then again on each change of
        // either.
        return globalAnnouncementListFlow.combine(
            individualAnnouncementListFlow,
        ) { global, individual ->

            if (global is LoadState.Exists && individual is LoadState.Exists) {
                LoadState.Exists(
                    AnnouncementCount(unread = global.value.filter { !it.isRead }.size + individual.value.filter { !it.isRead }.size),
                )
            } else if (global is LoadState.Loading || individual is LoadState.Loading) {
                LoadState.Loading
            } else {
                LoadState.Empty
            }
        }.stateIn(
            coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = LoadState.Empty,
        )
    }
}
