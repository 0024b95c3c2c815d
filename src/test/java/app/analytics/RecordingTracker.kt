package app.analytics

import app.model2.NavigationItem
import app.model2.PushPermissionRequest
import app.model2.ReviewRequest
import app.model2.TrackingEvent
import app.repository.EventTracker
import java.util.Collections

/** Records what the view models send to analytics, in place of Firebase (AnalyticsTracker). */
class RecordingTracker : EventTracker {
    val events: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    override suspend fun trackScreen(screenName: String) { events += "screen:$screenName" }
    override suspend fun trackNavigation(navigationItem: NavigationItem) { events += navigationItem }
    override suspend fun trackPushPermission(permissionRequest: PushPermissionRequest) { events += permissionRequest }
    override suspend fun trackEvent(eventName: String, properties: Map<String, Any>?) { events += eventName }
    override suspend fun setUserProfile(trackingEvent: TrackingEvent) { events += trackingEvent }
    override suspend fun login(userId: String, method: String) { events += "login" }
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
        check(System.currentTimeMillis() < end) { "timed out on the main looper" }
        Thread.sleep(10)
    }
}
