/*
 * Two Robolectric Compose tests. The first logs in through StubApp, builds LorveMexViewModel over
 * a repository on StubApp's API, tokens and scope, shows the screen, fetches, and checks the plan
 * text, the detail button's navigation and its analytics. The second draws DrawPieChart alone and
 * samples one pixel to see the used arc follow a state change. StubApp is stopped after each test.
 */
package lorvemex

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.StubApp
import app.model.NavigationItem
import app.remote.LorveMexRemoteDataSource
import app.repository.LorveMexRepositoryImpl
import app.ui.piechart.DrawPieChart
import app.ui.theme.BasicCapacityColor
import app.ui.theme.UsedCapacityColor
import kotlin.math.cos
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The data-usage screen with its view model over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorveMexJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A fresh StubApp per test instance, stopped in stop().
     */
    private val app = StubApp()

    @After
    fun stop() = app.stop()

    @Test
    fun fetchedUsageShowsPlanChartAndTheDetailButtonReportsThenNavigates() {
        // Logs in before the view model and repository are made.
        app.login()
        val viewModel = LorveMexViewModel(LorveMexRepositoryImpl(LorveMexRemoteDataSource(app.remote.niftyApi), app.tokens, app.scope), app.analytics)
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Each direction appends its own name, so opened shows which one the screen called.
            LorveMexScreenContainer(viewModel, LorveMexDirections({ opened += "back" }, { opened += "detail" }, { opened += "refill" }))
        }
        // Fetch starts after setContent, so the screen is already composed when data arrives.
        viewModel.fetch()
        // Waits up to 20 seconds for the plan name from the server data.
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("LorveMex 10GB")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("今月のデータ残量").assertExists()
        // Scrolling first brings the button into view so the click reaches it.
        compose.onNodeWithText("詳細を見る").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf("detail"), opened)
        assertTrue(NavigationItem.LorveMexDetailButton() in app.tracker.events)
        // Screen events are recorded as "screen:" plus the screen name.
        assertTrue("screen:LorveMexScreen" in app.tracker.events)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theUsedArcFollowsNewUsage() {
        // Used share in degrees out of 360, held in state so the chart recomposes when it changes.
        val used = mutableStateOf(180f)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Box(Modifier.size(200.dp).testTag("chart")) { DrawPieChart(listOf(BasicCapacityColor to 360f - used.value), UsedCapacityColor to used.value) }
        }
        // The colour in the ring at 45 degrees clockwise from three o'clock, once the arcs have settled.
        fun colourAtLowerRight(): Int {
            compose.waitForIdle()
            val image = compose.onNodeWithTag("chart").captureToImage().asAndroidBitmap()
            // For a 200 px wide image: 200×170/200/2 = 85, then ×(1−0.075/4) ≈ 83.4 px.
            val radius = image.width * (170f / 200f) / 2 * (1 - 0.075f / 4)
            val centre = image.width / 2f
            // cos and sin of π/4 are both about 0.707 and y grows downward, so both coordinates
            // are about 100 + 59 = 159.
            return image.getPixel((centre + radius * cos(Math.PI / 4)).toInt(), (centre + radius * sin(Math.PI / 4)).toInt())
        }
        assertEquals(UsedCapacityColor.toArgb(), colourAtLowerRight())
        used.value = 90f
        // At 90 degrees used, the same pixel now shows the basic colour.
        assertEquals(BasicCapacityColor.toArgb(), colourAtLowerRight())
    }
}
