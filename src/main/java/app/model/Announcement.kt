/*
 * Immutable record of one announcement: its text, link, category, labels, start and end times, and
 * read and home-screen flags.
 */
package app.model

import java.time.OffsetDateTime

data class Announcement(
    val id: String,
    val type: AnnouncementType,
    val title: String,
    val message: String,
    val linkUrl: String,
    val category: AccountCategory,
    val labels: Set<Label>,
    val startedAt: OffsetDateTime,
    val endedAt: OffsetDateTime,
    val isRead: Boolean,
    val isVisibleHomeScreen: Boolean,
)
