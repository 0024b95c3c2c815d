package app.model

/**
 * An analytics event logged by name with the screen it happened on.
 */
data class TrackingEvent(val name: String, val screenName: String)
