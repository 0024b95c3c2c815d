package app.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.message.Message
import app.model.NavigationItem
import app.model.Result
import app.model.TutorialState
import app.repository.TutorialStateRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The stored tutorial state: whether the tutorial has been completed (TutorialStateRepository).
 */
typealias TutorialStateHolder = TutorialStateRepository

/**
 * Drives the tutorial: analytics for the screen and its buttons, and storing its completion.
 */
class TutorialViewModel(
    private val tutorialStateHolder: TutorialStateHolder,
    private val analytics: AnalyticsDelegates,
) : ViewModel() {
    /**
     * There is no replay or buffer: emit waits for current collectors, and a message sent while
     * nobody collects is lost.
     */
    private val _snackbarMessages = MutableSharedFlow<Message>()
    val snackbarMessages: SharedFlow<Message> = _snackbarMessages

    /** The page shown and the page count, as the pager last reported them. */
    private var page = 0
    /**
     * Until the pager reports, the last page counts as tutorialItems.size - 1.
     */
    private var pageCount = tutorialItems.size

    fun sendScreenView() {
        viewModelScope.launch { analytics.trackScreen("TutorialScreen") }
    }

    fun sendSelectContent(item: NavigationItem) {
        viewModelScope.launch { analytics.selectContent(item) }
    }

    fun onPageChanged(page: Int, pageCount: Int) {
        this.page = page
        this.pageCount = pageCount
    }

    /**
     * Stores the tutorial as completed, which moves the app on from the tutorial; finishing on the
     * last page is reported as completed, before it as skipped on the page shown.
     */
    fun finishTutorial() {
        viewModelScope.launch {
            // sendSelectContent launches its own coroutine, so analytics never holds up storing
            // the state below.
            sendSelectContent(
                if (page == pageCount - 1) NavigationItem.TutorialComplete()
                else NavigationItem.TutorialSkip(page = tutorialItems[page].title)
            )
            val result = tutorialStateHolder.setTutorialState(TutorialState(completed = true))
            if (result is Result.Failure) _snackbarMessages.emit(Message("エラーが発生しました。\n再度お試しください。"))
        }
    }
}
