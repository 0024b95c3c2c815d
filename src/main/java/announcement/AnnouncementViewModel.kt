/*
 * Exposes the announcement screen state as a StateFlow built from the global and individual
 * announcement repositories plus a local refreshing flag, and starts refresh work through routine
 * objects launched in viewModelScope. The init block must build announcements, then
 * refreshingState, then viewState, because each later flow reads the ones before it.
 */
package announcement

import app.analytics.AnalyticsDelegates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.refetch.AnnouncementsFlow
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.model.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AnnouncementViewModel(
    repository: GetAnnouncementUsecaseImpl,
    val eventSender: AnalyticsDelegates,
) : ViewModel() {
    val repository: GetAnnouncementUsecaseImpl = repository

    val refreshingState: MutableStateFlow<Boolean>

    val viewState: StateFlow<AnnouncementViewState>

    init {
        // AnnouncementsFlow merges both repository states on every emission; Eagerly keeps this
        // collected for the ViewModel's lifetime, so its value can be read at once below.
        val announcements = combine(
            repository.globalAnnouncementRepository.state,
            repository.individualAnnouncementRepository.state,
        ) { global, individual -> AnnouncementsFlow(global, individual)() }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LoadState.Empty,
        )

        refreshingState = MutableStateFlow(false)

        viewState = combine(
            announcements,
            refreshingState,
            ViewStateCombiner(),
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AnnouncementViewState(
                globalAnnouncements = announcements.value,
                isRefreshing = refreshingState.value,
            ),
        )
    }

    /**
     * A pull to refresh: reports the gesture and refetches both lists.
     */
    fun refreshAnnouncements() {
        viewModelScope.launch(block = PullToRefreshRoutine(this))
        // The two launches are independent: the analytics event and the refetch run concurrently,
        // and neither waits for the other.
        viewModelScope.launch(block = FetchAnnouncementsRoutine(this))
    }
}
