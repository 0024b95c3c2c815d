/*
 * Sends user actions to Firebase Analytics. Each method builds a fresh Bundle and logs it in one
 * logEvent call. Most methods use a fixed event name, while trackEvent and setUserProfile take the
 * name from their argument. Every parameter is stored as a string. The only state is the shared
 * analytics instance, so calls are independent and may come in any order.
 */
package app.repository

import android.os.Bundle
import app.model.NavigationItem
import app.model.PushPermissionRequest
import app.model.ReviewRequest
import app.model.TrackingEvent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class AnalyticsTracker : EventTracker {
    /**
     * Fetched once when the tracker is built, then reused by every method.
     */
    private val firebaseAnalytics = Firebase.analytics

    /**
     * Logged under the event name "swipe"; dashboards read it by that name.
     */
    override suspend fun trackSwipe(from: String, to: String) {
        val bundle = Bundle()
        bundle.putString("from_page", from)
        bundle.putString("to_page", to)

        firebaseAnalytics.logEvent("swipe", bundle)
    }

    override suspend fun trackEvent(event: String, params: Map<String, Any>?) {
        val bundle = Bundle()
        // Each value is turned into text with toString, so a value of 3 is logged as "3". A null
        // map logs the event with an empty bundle.
        params?.forEach { (key, value) ->
            bundle.putString(key, value.toString())
        }

        firebaseAnalytics.logEvent(event, bundle)
    }

    override suspend fun setUserProfile(event: TrackingEvent) {
        val bundle = Bundle()
        bundle.putString("screen_name", event.screenName)
        // Logs an ordinary event named by event.name that carries only screen_name. No user
        // property is set here.
        firebaseAnalytics.logEvent(event.name, bundle)
    }

    override suspend fun trackPullToRefresh() {
        val bundle = Bundle()
        // The bundle stays empty, so this event carries no custom parameters.
        firebaseAnalytics.logEvent("pull_to_refresh", bundle)
    }

    override suspend fun trackPushPermission(request: PushPermissionRequest) {
        val bundle = Bundle()
        bundle.putString("permission_status", request.permissionStatus)
        firebaseAnalytics.logEvent("push_permission", bundle)
    }

    override suspend fun trackScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    override suspend fun trackReviewRequest(request: ReviewRequest) {
        val bundle = Bundle()
        // Both parameters come from the analyticsValue of the result and of the trigger.
        bundle.putString("result", request.result.analyticsValue)
        bundle.putString("trigger_event", request.trigger.analyticsValue)

        firebaseAnalytics.logEvent("tapped_review_request", bundle)
    }

    override suspend fun trackPushTapped(announcementId: String) {
        val bundle = Bundle()
        bundle.putString("public_announcement_id", announcementId)
        firebaseAnalytics.logEvent("tapped_push_notification", bundle)
    }

    override suspend fun trackNavigation(item: NavigationItem) {
        val bundle = Bundle()
        bundle.putString("item_id", item.key)
        bundle.putString("item_name", item.label)
        bundle.putString("screen_name", item.screen)

        // Adds fields that depend on the item type on top of the three common ones. Titles and
        // URLs keep only their first 100 characters, so a 150-character title is logged cut down
        // to 100. Types not listed reach else and log only the common fields.
        when (item) {
            is NavigationItem.EmergencySection ->
                bundle.putString("title", item.title.take(100))
            is NavigationItem.FeatureSection ->
                bundle.putString("title", item.title.take(100))
            is NavigationItem.AnnouncementItem ->
                bundle.putString("title", item.title.take(100))
            is NavigationItem.TutorialNext ->
                bundle.putString("page_name", item.page)
            is NavigationItem.TutorialSkip ->
                bundle.putString("page_name", item.page)
            is NavigationItem.OpenStatusIndividualMessage -> {
                bundle.putString("title", item.title.take(100))
                bundle.putString("url", item.url.take(100))
            }
            is NavigationItem.NifkujiBanner -> {
                // The Boolean is logged as the text "true" or "false".
                bundle.putString("is_onboarding", item.isOnboarding.toString())
            }
            else -> {}
        }

        // Every navigation item shares this one event name and is told apart by item_id and
        // item_name.
        firebaseAnalytics.logEvent("select_content", bundle)
    }
}
