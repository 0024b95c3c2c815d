/*
 * Records one review request: its id, when it was requested and whether it was accepted.
 */
package app.entity

import java.time.OffsetDateTime

public data class ReviewRequestEntry(
    val id: Int,

    val requestedAt: OffsetDateTime,

    val isAccepted: Boolean,
)
