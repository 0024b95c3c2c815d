package app.model

import java.time.OffsetDateTime

/**
 * A web single-sign-on session; it can be reused until expiresAt.
 */
data class SsoSession(
    val id: String,
    val expiresAt: OffsetDateTime,
)
