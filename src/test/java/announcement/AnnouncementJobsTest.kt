package announcement

import android.app.Application
import app.analytics.LoginDelegates
import app.analytics.RecordingTracker
import app.analytics.onMain
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.model2.AnnouncementType
import app.model2.LoadState
import app.model2.Result
import app.remote.AnnouncementRemoteSource
import app.remote.RemoteModule
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.GlobalAnnouncementRepositoryImpl
import app.repository.IndividualAnnouncementRepositoryImpl
import app.repository.UserTokenRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The announcement screen's view model and routines, over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementJobsTest {
    private val server = StubServer(File("stubs/stub-data.json")).start()
    private val context = RuntimeEnvironment.getApplication()
    private val database = StorageModule.database(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val tracker = RecordingTracker()

    @After
    fun stop() {
        scope.cancel()
        database.close()
        server.stop()
    }

    private fun io(block: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO) { withTimeout(30_000, block) }

    /** The view model as the app builds it, for a signed-in account. */
    private fun viewModel(): AnnouncementViewModel {
        lateinit var viewModel: AnnouncementViewModel
        io {
            val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
            val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), StorageModule.tokenStore(database), scope)
            assertEquals(Result.ok(), tokens.login("abc12345", "Pass-1234"))
            val source = AnnouncementRemoteSource(remote.announcementApi)
            viewModel = AnnouncementViewModel(
                GetAnnouncementUsecaseImpl(GlobalAnnouncementRepositoryImpl(source, tokens, scope), IndividualAnnouncementRepositoryImpl(source, tokens, scope)),
                LoginDelegates(tracker, DeviceInfoProviderImpl(context)),
            )
        }
        return viewModel
    }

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
        assertTrue("pull_to_refresh" in tracker.events)
    }

    @Test
    fun setReadAndRefetchMarksTheAnnouncementReadOnTheServerAndInTheList() {
        val viewModel = viewModel()
        io { SetReadAndRefetchRoutine(viewModel, "i-100", AnnouncementType.INDIVIDUAL)(this) }
        assertTrue(server.isRead("abc12345", "i-100"))
        assertTrue(viewModel.loaded().single { it.id == "i-100" }.isRead)
    }
}
