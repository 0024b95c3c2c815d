/*
 * Robolectric tests that build a HomeViewModel over real repositories wired to a StubServer, a
 * Room database and a DataStore, then drive it and check its view state, analytics and screen.
 * Every test first calls viewModel(), which starts the server and can log in, so stop() finds
 * server set. Work runs on the shared IO scope and on the main looper. until() pumps that looper
 * and polls a value, and refreshed() builds on it to wait out a refetch. The inner Tracker and the
 * mail-tap lambda both append to tracked, which tests compare with expected events.
 */
package home

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.analytics.AnalyticsDelegates
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.home.refetch.homeData
import app.model.LoadState
import app.model.NavigationItem
import app.model.PushPermissionRequest
import app.model.Result
import app.model.ReviewRequest
import app.model.TrackingEvent
import app.model.UserType
import app.nifty.webview.DrawerDirections
import app.repository.AppInformationRepositoryImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.EventTracker
import app.repository.ReviewRequestRepositoryImpl
import app.routerrental.RouterRentalUsecase
import com.calralix.nifapp.android.data.local.StorageModule
import datastore.SettingDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.ReviewTrigger
import model.ReviewAnswer
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.io.File
import java.time.OffsetDateTime

/** The home view model over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeJobsTest {
    /**
     * A var so a test can swap in another data file; it must be set before viewModel(), because
     * StubServer reads the file when it is constructed.
     */
    private var data = File("stubs/stub-data.json")
    private lateinit var server: StubServer
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets its own database and DataStore
     * handles; stop() closes the database.
     */
    private val database = StorageModule.database(context)
    private val dataStore = StorageModule.dataStore(context)
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the repositories and the
     * view model all get this scope, so stop() can cancel their work in one place.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Appended to from analytics coroutines and from mailButtonTarget; pollers copy it with
     * toList() before searching it.
     */
    private val tracked = mutableListOf<Any>()

    /**
     * An empty rule launches no activity; tests build their own with Robolectric and call
     * setContent, and the rule finds that composition.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Order matters: the scope is cancelled and joined first, then the database is closed, then
     * the server is stopped.
     */
    @After
    fun stop() {
        // Waits for Room queries still running on IO, so none meets the closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
        server.stop()
    }

    /**
     * A null login leaves the user logged out. Otherwise the login runs on IO and must return
     * Result.ok(), or the test fails before the view model exists.
     */
    private fun viewModel(login: String? = null, password: String = ""): HomeViewModel {
        // The default port 0 binds a free port on 127.0.0.1.
        server = StubServer(data).start()
        val home = homeData(server, database, dataStore, scope)
        if (login != null) assertEquals(Result.ok(), runBlocking(Dispatchers.IO) { home.userTokenRepository.login(login, password) })
        return HomeViewModel(
            home,
            RouterRentalUsecase(home.userIdentityRepository),
            home.userTokenRepository,
            AnalyticsDelegates(Tracker(), DeviceInfoProviderImpl(context)),
            AppInformationRepositoryImpl(StorageModule.appInformationStorage(database), scope),
            ReviewRequestRepositoryImpl(StorageModule.reviewRequestStore(database), scope),
            GetAnnouncementUsecaseImpl(home.globalAnnouncementRepository, home.individualAnnouncementRepository),
            SettingDataStore(dataStore),
            scope,
            GetAnnouncementCountUsecaseImpl(home.globalAnnouncementRepository, home.individualAnnouncementRepository),
        )
    }

    /** Runs the main looper, where the view model works, until [ok] holds. */
    private fun <T> until(read: () -> T, ok: (T) -> Boolean): T {
        // Deadline of 30 seconds from the first call.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Runs the tasks posted to the main looper so the view model's updates land before the
            // value is read.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (ok(value)) return value
            // Fails with the last value seen once the deadline has passed; until then it sleeps 10
            // ms so IO threads can progress.
            assertTrue("timed out, last: $value", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * First waits for the handle onRefresh returns to complete, then for viewState to drop
     * isRefreshing, since the state may still show the refresh just after the job ends.
     */
    private fun HomeViewModel.refreshed(): HomeViewState {
        val refetch = onRefresh()
        until({ refetch.isCompleted }) { it }
        return until({ viewState.value }) { !it.isRefreshing }
    }

    /**
     * Any LoadState other than Exists makes the cast throw and fails the test.
     */
    private fun <T> LoadState<T>.value(): T = (this as LoadState.Exists<T>).value

    @Test
    fun paidUserSeesEveryTile() {
        val viewModel = viewModel("abc12345", "Pass-1234")
        viewModel.refreshed()
        // The mail count follows once the refetch has loaded the safe pack's address.
        val state = until({ viewModel.viewState.value }) { it.mail is LoadState.Exists }
        assertEquals(UserType.Conmem, state.user!!.userType)
        // billing/latest answers the account's newest bill, sorted by year*12+month, so 3 is that
        // bill's month in the data file.
        assertEquals(3, state.billing.value().month)
        assertEquals(1200L, state.point.value()!!.points)
        assertEquals("LorveMex 10GB", state.lorvemex.value()!!.planName)
        assertEquals(UserType.Conmem, state.mail.value()!!.userType)
        // Unread items shown on the home: the global ones first, then the individual ones.
        assertEquals(listOf("g-1", "i-100"), state.announcements.value().map { it.id })
        assertEquals(true, state.routerRental.value())
        // The follow notice is only for a collabo not yet opened.
        assertEquals(LoadState.Empty, state.openFollow)
        // Only presence is checked here, not content.
        assertTrue(state.prizeBanner is LoadState.Exists)
        assertTrue(state.updateTime is LoadState.Exists)
        assertTrue(state.features.value().isNotEmpty())
        assertFalse(state.isMaintenance)
        // Checked before mailButtonTarget runs, so the only recorded event is the single
        // pull-to-refresh from refreshed().
        assertEquals(listOf<Any>(PULL_TO_REFRESH), tracked)
        // The prize banner's onboarding is offered until it has been shown once.
        assertTrue(state.canDisplayPrizeBannerOnboarding)
        viewModel.onPrizeBannerOnboardingShown()
        until({ viewModel.viewState.value }) { !it.canDisplayPrizeBannerOnboarding }
        // The mail button of a paid user opens the mail app.
        assertEquals("paid", mailButtonTarget(state))
    }

    @Test
    fun homeScreenShowsThePointTile() {
        val viewModel = viewModel("abc12345", "Pass-1234")
        // One shared no-op lambda for the many direction slots that do nothing here.
        val none = {}
        // setup() takes the activity through to resumed before content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            HomeScreenContainer(
                viewModel,
                HomeDirections({}, none, none, none, none, none, none, none, {}, {}, {}, {}, none, none,
                    DrawerDirections(none, none, none, none, none, none, none, none, none)),
            )
        }
        // The screen's own refetch loads the points of the logged-in user.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("1,200").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun freeUserHasNoPrizeBannerNorRental() {
        // Account def23456 logs in as a free user.
        val state = viewModel("def23456", "Pass-5678").refreshed()
        assertEquals(UserType.Free, state.user!!.userType)
        assertEquals(false, state.billing.value().exists)
        assertEquals(false, state.routerRental.value())
        assertEquals(LoadState.Empty, state.prizeBanner)
        // Passes if points are still loading or failed, or if they loaded as a null item.
        assertTrue(state.point !is LoadState.Exists || state.point.value() == null)
        assertEquals("free", mailButtonTarget(state))
    }

    /**
     * Builds HomeCallbacks whose second and third slots record "free" or "paid", taps the mail
     * button, and requires that the tap was tracked as MailButton. It returns "" when neither slot
     * fired.
     */
    private fun mailButtonTarget(state: HomeViewState): String {
        var opened = ""
        val callbacks = HomeCallbacks({}, { opened = "free" }, { opened = "paid" }, {}, {}, {}, {}, {}, {}, {})
        // The item!! makes a null tracking item throw.
        MailOrBannerTap(callbacks, state) { item: Any? -> tracked += item!! }.invoke()
        assertEquals(NavigationItem.MailButton(), tracked.last())
        return opened
    }

    @Test
    fun loggedOutHomeHasNoUserAndNoMessage() {
        val viewModel = viewModel()
        val messages = mutableListOf<String>()
        // The collector lives on the test scope until stop() cancels it.
        scope.launch { viewModel.messages.collect { messages += it } }
        val state = viewModel.refreshed()
        assertEquals(null, state.user)
        // Logged out yields Error here, unlike the free user's Empty.
        assertEquals(LoadState.Error, state.prizeBanner)
        assertFalse(state.isMaintenance)
        assertEquals(emptyList<String>(), messages)
    }

    @Test
    fun pointMaintenanceShowsMaintenance() {
        // The temp file differs only in the maintenance flag. The replace needs that exact
        // spacing; otherwise the copy is unchanged and the assertion fails.
        data = File.createTempFile("stub-data", ".json").apply {
            writeText(File("stubs/stub-data.json").readText().replace("\"pointMaintenance\": false", "\"pointMaintenance\": true"))
        }
        // With the flag on, the server answers the point endpoint with 503.
        assertTrue(viewModel("abc12345", "Pass-1234").refreshed().isMaintenance)
    }

    @Test
    fun reviewRequestRule() {
        val viewModel = viewModel()
        val reviews = viewModel.reviewRequestRepository
        // One fixed time, so the later calls can step forward by whole months from it.
        val now = OffsetDateTime.now()
        // A new version's information comes first; the review waits.
        viewModel.fetchMessageTemplates(now)
        assertTrue(viewModel.isAppInformationShown.value)
        assertFalse(viewModel.isReviewRequestDialogShown.value)

        // The suspend save runs on IO; the stored version then reaches the view state
        // asynchronously, hence the wait.
        runBlocking(Dispatchers.IO) { viewModel.saveAppInformationShown() }
        until({ viewModel.viewState.value.appInformation }) { it?.version == HomeViewModel.VERSION_CODE }
        // Same time as before: only the stored app-information version has changed.
        viewModel.fetchMessageTemplates(now)
        assertFalse(viewModel.isAppInformationShown.value)
        assertTrue(viewModel.isReviewRequestDialogShown.value)
        assertEquals(ReviewTrigger.HOME, viewModel.releaseNoteState.value)

        // Declined: hidden, stored, sent, and asked again only three months later.
        DialogActions(0, viewModel).invoke()
        assertFalse(viewModel.isReviewRequestDialogShown.value)
        // The decline time is stored asynchronously; the count stays 0 because only an acceptance
        // counts.
        until({ reviews.lastRequestReview.value }) { it != null }
        assertEquals(0, reviews.requestReviewCount.value)
        until({ tracked.toList() }) { ReviewRequest(ReviewAnswer.REJECTED, ReviewTrigger.HOME) in it }
        // Two months on is still inside the waiting period.
        viewModel.fetchMessageTemplates(now.plusMonths(2))
        assertFalse(viewModel.isReviewRequestDialogShown.value)
        // Three months and a day is past it, so the dialog shows again.
        viewModel.fetchMessageTemplates(now.plusMonths(3).plusDays(1))
        assertTrue(viewModel.isReviewRequestDialogShown.value)

        // Accepted: stored, sent, and the Play review runs; with no Play Store here the store page
        // opens instead. Never asked again.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // ReviewRequester runs against a real activity so the review flow, or its store-page
        // fallback, can start one.
        ReviewRequester(viewModel, activity).invoke()
        assertFalse(viewModel.isReviewRequestDialogShown.value)
        until({ reviews.requestReviewCount.value }) { it == 1 }
        // Robolectric records started activities on the application; nextStartedActivity takes the
        // next one and is null until one starts.
        val store = until({ shadowOf(context).nextStartedActivity }) { it != null }
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.dataString)
        until({ tracked.toList() }) { ReviewRequest(ReviewAnswer.ACCEPTED, ReviewTrigger.HOME) in it }
        // Two years later the dialog still stays hidden after an acceptance.
        viewModel.fetchMessageTemplates(now.plusYears(2))
        assertFalse(viewModel.isReviewRequestDialogShown.value)
    }

    /** Records what the view model sends to analytics. */
    private inner class Tracker : EventTracker {
        /**
         * Only screen, navigation, pull-to-refresh and review-request calls are recorded; the rest
         * are no-ops. Being inner gives access to the test's tracked list.
         */
        override suspend fun trackScreen(screenName: String) { tracked += screenName }
        override suspend fun trackNavigation(navigationItem: NavigationItem) { tracked += navigationItem }
        override suspend fun trackPushPermission(permissionRequest: PushPermissionRequest) {}
        override suspend fun trackEvent(eventName: String, properties: Map<String, Any>?) {}
        override suspend fun setUserProfile(trackingEvent: TrackingEvent) {}
        override suspend fun trackSwipe(from: String, to: String) {}
        override suspend fun trackPullToRefresh() { tracked += PULL_TO_REFRESH }
        override suspend fun trackReviewRequest(request: ReviewRequest) { tracked += request }
        override suspend fun trackPushTapped(announcementId: String) {}
    }

    private companion object {
        /**
         * The marker recorded for trackPullToRefresh, compared by equality.
         */
        const val PULL_TO_REFRESH = "pull to refresh"
    }
}
