package app.model

import java.time.OffsetDateTime

/**
 * The user's point balance; isActive is false until the user has agreed to start using points.
 */
data class Point(
    val points: Long,
    val cumulativeTotalPoints: Long,
    val expiresAt: OffsetDateTime,
    val isActive: Boolean,
)
