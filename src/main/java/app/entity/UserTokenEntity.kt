/*
 * Stores a user's access and refresh tokens, each with its own separate expiry time.
 */
package app.entity

import java.time.OffsetDateTime

public data class UserTokenEntity(
    val niftyId: String,

    val accessToken: String,

    val refreshToken: String,

    val accessTokenExpiredAt: OffsetDateTime,

    val refreshTokenExpiredAt: OffsetDateTime,
)
