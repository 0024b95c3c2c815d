/*
 * Builds the announcement view model over the global and individual announcement repositories,
 * which share StubApp's token repository and IO scope. Each test signs in first and then acts on
 * the view model. It reads the merged list back by running the main looper until a loaded state
 * with no refresh in flight appears.
 */
package announcement

import android.app.Application
import app.analytics.StubApp
import app.analytics.onMain
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.model.AnnouncementType
import app.model.LoadState
import app.remote.AnnouncementRemoteSource
import app.repository.GlobalAnnouncementRepositoryImpl
import app.repository.IndividualAnnouncementRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The announcement screen's view model and routines, over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementJobsTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets its own server,
     * database and tracker.
     */
    private val app = StubApp()

    @After
    fun stop() = app.stop()

    /** The view model as the app builds it, for a signed-in account. */
    private fun viewModel(): AnnouncementViewModel {
        app.login()
        val source = AnnouncementRemoteSource(app.remote.announcementApi)
        return AnnouncementViewModel(
            GetAnnouncementUsecaseImpl(GlobalAnnouncementRepositoryImpl(source, app.tokens, app.scope), IndividualAnnouncementRepositoryImpl(source, app.tokens, app.scope)),
            app.analytics,
        )
    }

    /**
     * onMain keeps polling while takeIf returns null, so the wait ends only on an existing list
     * with no refresh running; the Exists value is then unwrapped.
     */
    private fun AnnouncementViewModel.loaded() = onMain {
        viewState.value.takeIf { it.globalAnnouncements is LoadState.Exists && !it.isRefreshing }
    }.globalAnnouncements.let { (it as LoadState.Exists).value }

    @Test
    fun pullToRefreshReportsTheGestureAndListsBothListsNewestFirst() {
        val viewModel = viewModel()
        viewModel.refreshAnnouncements()
        val list = viewModel.loaded()
        assertEquals(listOf("g-1", "i-100", "g-2"), list.map { it.id })
        assertEquals(listOf(false, false, true), list.map { it.isRead })
        assertTrue("pull_to_refresh" in app.tracker.events)
    }

    @Test
    fun setReadAndRefetchMarksTheAnnouncementReadOnTheServerAndInTheList() {
        val viewModel = viewModel()
        // The routine runs with the IO coroutine scope as its receiver, and the server then
        // records i-100 as read for the account that app.login signed in.
        app.io { SetReadAndRefetchRoutine(viewModel, "i-100", AnnouncementType.INDIVIDUAL)(this) }
        assertTrue(app.server.isRead("abc12345", "i-100"))
        assertTrue(viewModel.loaded().single { it.id == "i-100" }.isRead)
    }
}
