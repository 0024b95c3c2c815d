/*
 * Declares the tracking calls the app makes for screens, navigation, push permission and taps,
 * swipes, pull to refresh, review requests, named events with optional properties, and setting a
 * user profile.
 */
package app.repository

import app.model.NavigationItem
import app.model.PushPermissionRequest
import app.model.ReviewRequest
import app.model.TrackingEvent

interface EventTracker {

    suspend fun trackScreen(screenName: String)

    suspend fun trackNavigation(navigationItem: NavigationItem)

    suspend fun trackPushPermission(permissionRequest: PushPermissionRequest)

    suspend fun trackEvent(eventName: String, properties: Map<String, Any>?)

    suspend fun setUserProfile(trackingEvent: TrackingEvent)

    suspend fun trackSwipe(from: String, to: String)

    suspend fun trackPullToRefresh()

    suspend fun trackReviewRequest(request: ReviewRequest)

    suspend fun trackPushTapped(announcementId: String)
}
