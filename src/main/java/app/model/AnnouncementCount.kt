/*
 * Immutable holder for one integer count of unread items.
 */
package app.model

data class AnnouncementCount(
    val unread: Int,
)
