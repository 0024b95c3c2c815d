package app.analytics

import android.app.Application
import app.model.NavigationItem
import app.model.PushPermissionRequest
import app.model.Result
import app.model.ReviewRequest
import app.model.TrackingEvent
import app.remote.RemoteModule
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.EventTracker
import app.repository.UserTokenRepository
import app.repository.UserTokenRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** Records what the view models send to analytics, in place of Firebase (AnalyticsTracker). */
class RecordingTracker : EventTracker {
    /**
     * Synchronized, because tracking and the test's reads may run on different threads.
     */
    val events: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    /**
     * Calls whose argument is a string are stored as prefixed strings; the others store the
     * argument object itself.
     */
    override suspend fun trackScreen(screenName: String) { events += "screen:$screenName" }
    override suspend fun trackNavigation(navigationItem: NavigationItem) { events += navigationItem }
    override suspend fun trackPushPermission(permissionRequest: PushPermissionRequest) { events += permissionRequest }
    override suspend fun trackEvent(eventName: String, properties: Map<String, Any>?) { events += eventName }
    override suspend fun setUserProfile(trackingEvent: TrackingEvent) { events += trackingEvent }
    override suspend fun trackSwipe(from: String, to: String) { events += "swipe" }
    override suspend fun trackPullToRefresh() { events += "pull_to_refresh" }
    override suspend fun trackReviewRequest(request: ReviewRequest) { events += request }
    override suspend fun trackPushTapped(announcementId: String) { events += "push:$announcementId" }
}

/** Runs the main looper, where view models collect and launch, until [value] gives a result. */
fun <T : Any> onMain(value: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        value()?.let { return it }
        // Throws IllegalStateException after twenty seconds instead of spinning forever.
        check(System.currentTimeMillis() < end) { "timed out on the main looper" }
        Thread.sleep(10)
    }
}

/**
 * The stand-in server and what the screens' view models are built over, as the app joins them:
 * the remote module, the database, the token repository and analytics that record.
 */
class StubApp {
    val server = StubServer(File("stubs/stub-data.json")).start()
    val context: Application = RuntimeEnvironment.getApplication()
    val database = StorageModule.database(context)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    /**
     * Built through io, so its construction stays off the main thread.
     */
    val tokens: UserTokenRepository = io { UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), StorageModule.tokenStore(database), scope) }
    val tracker = RecordingTracker()
    val analytics = AnalyticsDelegates(tracker, DeviceInfoProviderImpl(context))

    /** Off the main thread, where Robolectric runs the test and the database may not be used. */
    fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

    /**
     * Fails the test unless the login returns Result.ok().
     */
    fun login() = assertEquals(Result.ok(), io { tokens.login("abc12345", "Pass-1234") })

    /** The scope's work (the token store's queries) ends before the database closes. */
    fun stop() {
        // The scope was created with a SupervisorJob, so the lookup here cannot return null.
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        database.close()
        server.stop()
    }
}
