/*
 * Renders AppInfoScreenContainer with an AppInfoDirections whose five callbacks each append their
 * own label to opened. The list therefore shows which links were followed and in what order. The
 * test checks the version text, then scrolls to and taps the privacy-policy row. It expects
 * exactly one "company policy" entry and that row's NavigationItem in the RecordingTracker.
 */
package app.ui.appinfo

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.AnalyticsDelegates
import app.analytics.RecordingTracker
import app.model.NavigationItem
import app.repository.DeviceInfoProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app info screen: its version, and a row that reports its tap and then follows its link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInfoJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun versionIsShownAndARowReportsItsTapThenFollowsItsLink() {
        val tracker = RecordingTracker()
        // The view model reports taps through AnalyticsDelegates over the recording tracker.
        val viewModel = AppInfoViewModel(AnalyticsDelegates(tracker, DeviceInfoProviderImpl(RuntimeEnvironment.getApplication())))
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppInfoScreenContainer(
                viewModel = viewModel,
                directions = AppInfoDirections({ opened += "company" }, { opened += "app policy" }, { opened += "company policy" }, { opened += "licence" }, { opened += "back" }),
            )
        }
        compose.onNodeWithText("2.10.1").assertExists()
        // Scrolls first, because the row may lie below the visible part of the screen.
        compose.onNodeWithText("個人情報保護ポリシー").performScrollTo().performClick()
        compose.waitForIdle()
        // Comparing the whole list also proves that no other callback ran, "back" included.
        assertEquals(listOf("company policy"), opened)
        // The tap is reported as an AppInfoItem that carries the row's title.
        assertTrue(NavigationItem.AppInfoItem(title = "個人情報保護ポリシー") in tracker.events)
    }
}
