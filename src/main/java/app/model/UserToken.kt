/*
 * Holds an ID, an access token and a refresh token, each token with its own expiry time.
 */
package app.model

import java.time.OffsetDateTime

data class UserToken(
    val niftyId: String,
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpiredAt: OffsetDateTime,
    val refreshTokenExpiredAt: OffsetDateTime,
) {
    /**
     * Puts the Bearer scheme before the access token, so the token abc gives "Bearer abc".
     */
    fun bearerHeader(): String {
        return "Bearer $accessToken"
    }
}
