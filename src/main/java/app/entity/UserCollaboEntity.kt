/*
 * Per-user collabo state; openedAt is nullable and is stored separately from the opened flag.
 */
package app.entity

import java.time.OffsetDateTime

public data class UserCollaboEntity(
    val niftyId: String,

    val opened: Boolean,

    val openedAt: OffsetDateTime?
)
