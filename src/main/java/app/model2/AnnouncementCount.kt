package app.model2

/**
 * Holds only the unread total, not the announcements themselves.
 */
data class AnnouncementCount(
    val unread: Int,
)
