package lorvemex

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.LoginDelegates
import app.analytics.RecordingTracker
import app.model2.NavigationItem
import app.model2.Result
import app.remote.LorveMexRemoteDataSource
import app.remote.RemoteModule
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.LorveMexRepositoryImpl
import app.repository.UserTokenRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The data-usage screen with its view model over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorveMexJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer(File("stubs/stub-data.json")).start()
    private val context = RuntimeEnvironment.getApplication()
    private val database = StorageModule.database(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        database.close()
        server.stop()
    }

    @Test
    fun fetchedUsageShowsPlanChartAndTheDetailButtonReportsThenNavigates() {
        val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
        val repository = runBlocking(Dispatchers.IO) {
            val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), StorageModule.tokenStore(database), scope)
            assertEquals(Result.ok(), tokens.login("abc12345", "Pass-1234"))
            LorveMexRepositoryImpl(LorveMexRemoteDataSource(remote.niftyApi), tokens, scope)
        }
        val tracker = RecordingTracker()
        val viewModel = LorveMexViewModel(repository, LoginDelegates(tracker, DeviceInfoProviderImpl(context)))
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LorveMexScreenContainer(viewModel, LorveMexDirections({ opened += "back" }, { opened += "detail" }, { opened += "refill" }))
        }
        viewModel.fetch()
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("LorveMex 10GB")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("今月のデータ残量").assertExists()
        compose.onNodeWithText("詳細を見る").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf("detail"), opened)
        assertTrue(NavigationItem.LorveMexDetailButton() in tracker.events)
        assertTrue("screen:LorveMexScreen" in tracker.events)
    }
}
