package app.analytics

import app.model.NavigationItem
import app.repository.DeviceInfoProvider
import app.repository.EventTracker

/**
 * The analytics calls the view models make, over the app's EventTracker (AnalyticsTracker).
 */
class AnalyticsDelegates(
    val eventTracker: EventTracker,
    val deviceInfoProvider: DeviceInfoProvider,
) {
    /**
     * Each call suspends for as long as the matching EventTracker call does.
     */
    suspend fun trackScreen(name: String) = eventTracker.trackScreen(name)

    suspend fun selectContent(item: NavigationItem) = eventTracker.trackNavigation(item)

    suspend fun pullToRefresh() = eventTracker.trackPullToRefresh()
}
