package app.model

/**
 * An announcement opened from a push or a deep link: its id and list, and the URL to open once.
 */
data class AnnouncementRequest(val id: String, val type: AnnouncementType, val url: String)
