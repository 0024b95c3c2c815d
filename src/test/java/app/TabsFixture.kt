/*
 * Assembles the data layer that the tab view models use: a server started from a JSON data file, a
 * remote module over its three base paths, a Room database, and one IO scope that every repository
 * launches into. The token repository feeds the announcement, identity and feature repositories,
 * and the identity repository feeds the router rental use case. Tests sign in with login and drive
 * the main looper with until. They must call close, which stops the scope before it closes the
 * database and the server.
 */
package app

import android.os.Looper
import app.analytics.AnalyticsDelegates
import app.home.refetch.FeatureUsecase
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.model.NavigationItem
import app.model.PushPermissionRequest
import app.model.ReviewRequest
import app.model.TrackingEvent
import app.remote.AnnouncementRemoteSource
import app.remote.LorveMexRemoteDataSource
import app.remote.RemoteModule
import app.remote.UserIdentityDataSourceRemoteImpl
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.EventTracker
import app.repository.GlobalAnnouncementRepositoryImpl
import app.repository.IndividualAnnouncementRepositoryImpl
import app.repository.LorveMexRepositoryImpl
import app.repository.UserIdentityRepositoryImpl
import app.repository.UserTokenRepository
import app.repository.UserTokenRepositoryImpl
import app.routerrental.RouterRentalUsecase
import com.calralix.nifapp.android.data.local.StorageModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The repositories and use cases that the tab view models take, joined as the app joins them,
 * against the stand-in server; the analytics calls are recorded instead of sent to Firebase.
 */
class TabsFixture(data: File = File("stubs/stub-data.json")) {
    /** Each request the server answered, as "METHOD /path -> status". */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * The callback appends one line for each answered request, so tests can check which calls
     * reached the server.
     */
    val server = StubServer(data) { requests += it }.start()
    val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    val context = RuntimeEnvironment.getApplication()
    private val database = StorageModule.database(context)
    /**
     * The SupervisorJob keeps one failing repository coroutine from cancelling the others; close
     * cancels this job as a whole.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val tokens: UserTokenRepository = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), StorageModule.tokenStore(database), scope)
    private val announcements = AnnouncementRemoteSource(remote.announcementApi)
    /**
     * Both announcement repositories share one remote source, the token repository and the scope.
     */
    val global = GlobalAnnouncementRepositoryImpl(announcements, tokens, scope)
    val individual = IndividualAnnouncementRepositoryImpl(announcements, tokens, scope)
    /**
     * Built inside io so that any storage work done during construction runs off the main thread
     * and within the 30 s timeout.
     */
    val identity = io { UserIdentityRepositoryImpl(UserIdentityDataSourceRemoteImpl(remote.authApi), StorageModule.userStorage(database), tokens, scope) }
    val count = GetAnnouncementCountUsecaseImpl(global, individual)
    val features = FeatureUsecase(LorveMexRepositoryImpl(LorveMexRemoteDataSource(remote.niftyApi), tokens, scope))
    /**
     * Kotlin initialises properties in declaration order, so this must stay below identity.
     */
    val rental = RouterRentalUsecase(identity)

    /** "screen:<name>", "select:<key>", "pull", "push:<id>". */
    val tracked = CopyOnWriteArrayList<String>()
    /**
     * Only screens, navigation, pull-to-refresh and push taps are written into tracked, with the
     * prefixes above. Push permission, custom events, user profile, swipes and review requests are
     * dropped.
     */
    val analytics = AnalyticsDelegates(object : EventTracker {
        override suspend fun trackScreen(screenName: String) { tracked += "screen:$screenName" }
        override suspend fun trackNavigation(navigationItem: NavigationItem) { tracked += "select:${navigationItem.key}" }
        override suspend fun trackPullToRefresh() { tracked += "pull" }
        override suspend fun trackPushTapped(announcementId: String) { tracked += "push:$announcementId" }
        override suspend fun trackPushPermission(permissionRequest: PushPermissionRequest) {}
        override suspend fun trackEvent(eventName: String, properties: Map<String, Any>?) {}
        override suspend fun setUserProfile(trackingEvent: TrackingEvent) {}
        override suspend fun trackSwipe(from: String, to: String) {}
        override suspend fun trackReviewRequest(request: ReviewRequest) {}
    }, DeviceInfoProviderImpl(context))

    /** Blocking storage calls stay off the main thread, where Robolectric runs the test. */
    fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO) { withTimeout(30_000, block) }

    /**
     * Returns the repository's login result without asserting it, and blocks the test thread until
     * the login finishes or 30 s pass.
     */
    fun login(id: String, password: String) = io { tokens.login(id, password) }

    /** Runs the main looper, where the view models work, until [done] holds. */
    fun until(done: () -> Boolean) {
        // done is checked before each looper pass, so a condition that already holds returns at
        // once; otherwise the test fails once 30 s have passed.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the IO threads time to finish work whose results the next looper
            // pass delivers.
            Thread.sleep(20)
        }
    }

    fun close() {
        // Waits for Room queries still running on IO, so none meets the closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
        // The server stops last, once nothing in the scope can still send it a request.
        server.stop()
    }
}
