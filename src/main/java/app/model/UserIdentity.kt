package app.model

import java.time.OffsetDateTime

/**
 * The signed-in user's identity: account type, collabo and docomo relations (null when absent)
 * and registration time.
 */
data class UserIdentity(
    val niftyId: String,
    val userType: UserType,
    val collabo: Collabo?,
    val docomo: Docomo?,
    val registeredAt: OffsetDateTime,
)
