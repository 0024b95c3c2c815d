/*
 * Holds one user keyed by niftyId, with its account type and creation time.
 */
package app.entity

import app.model.UserType
import java.time.OffsetDateTime

public data class UserEntity(
    val niftyId: String,

    val type: UserType,

    val createdAt: OffsetDateTime
)
