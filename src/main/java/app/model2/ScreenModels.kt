package app.model2

/**
 * A message for the user, shown in a screen's snackbar.
 */
data class Message2(val text: String)

/**
 * An announcement opened from a push or a deep link: its id and list, and the URL to open once.
 */
data class AnnouncementRequest(val id: String, val type: AnnouncementType, val url: String)
