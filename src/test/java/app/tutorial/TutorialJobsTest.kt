/*
 * Builds the tutorial repository from StorageModule's DataStore and a test IO scope, then renders
 * TutorialScreenContainer in a Robolectric ComponentActivity. The test taps 次へ through every page
 * and then taps 閉じる on the last one. The completed flag is read from repository.state before and
 * after. The RecordingTracker must hold both the screen event and the completion navigation item.
 * The scope is cancelled after the test, which stops any work the repository started on it.
 */
package app.tutorial

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics.AnalyticsDelegates
import app.analytics.RecordingTracker
import app.analytics.onMain
import app.model.NavigationItem
import app.repository.DeviceInfoProviderImpl
import app.repository.TutorialStateRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tutorial screen with its view model: paging with 次へ, and 閉じる storing the completed flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * This scope belongs to the repository; stop cancels it after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() = scope.cancel()

    @Test
    fun pagingToTheLastPageAndClosingStoresTheTutorialAsCompleted() {
        val context = RuntimeEnvironment.getApplication()
        val dataStore = StorageModule.dataStore(context)
        val repository = TutorialStateRepositoryImpl(StorageModule.tutorialStateDataSource(dataStore), dataStore, scope)
        val tracker = RecordingTracker()
        val viewModel = TutorialViewModel(repository, AnalyticsDelegates(tracker, DeviceInfoProviderImpl(context)))
        // A fresh DataStore starts with the tutorial not completed.
        assertFalse(repository.state.value.completed)

        // createEmptyComposeRule brings no activity of its own, so the test builds one, drives it
        // through setup, and sets the content on it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { TutorialScreenContainer(viewModel = viewModel) }
        // Loops size - 1 times. With 3 pages, it checks the titles of pages 0 and 1 and taps
        // twice, ending on page 2.
        repeat(tutorialItems.size - 1) {
            compose.onNodeWithText(tutorialItems[it].title).assertExists()
            compose.onNodeWithText("次へ").performClick()
            // Lets the page change settle before the next title is checked.
            compose.waitForIdle()
        }
        compose.onNodeWithText(tutorialItems.last().title).assertExists()
        compose.onNodeWithText("閉じる").performClick()

        // takeIf turns false into null, so the block yields a value only once completed has become
        // true.
        onMain { repository.state.value.completed.takeIf { it } }
        // The tracker records the screen view as a string and the completion as a NavigationItem.
        assertTrue("screen:TutorialScreen" in tracker.events)
        assertTrue(NavigationItem.TutorialComplete() in tracker.events)
    }
}
