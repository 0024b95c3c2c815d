package lorvemex

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.StubApp
import app.model2.NavigationItem
import app.remote.LorveMexRemoteDataSource
import app.repository.LorveMexRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data-usage screen with its view model over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorveMexJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = StubApp()

    @After
    fun stop() = app.stop()

    @Test
    fun fetchedUsageShowsPlanChartAndTheDetailButtonReportsThenNavigates() {
        app.login()
        val viewModel = LorveMexViewModel(LorveMexRepositoryImpl(LorveMexRemoteDataSource(app.remote.niftyApi), app.tokens, app.scope), app.analytics)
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
        assertTrue(NavigationItem.LorveMexDetailButton() in app.tracker.events)
        assertTrue("screen:LorveMexScreen" in app.tracker.events)
    }
}
