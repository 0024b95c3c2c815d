/*
 * Serializable token payload: a niftyId, access and refresh tokens, and each token's expiry,
 * decoded as OffsetDateTime through a custom serializer.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer
import java.time.OffsetDateTime

@Serializable
data class UserTokenResponse(
    val niftyId: String,
    val accessToken: String,
    val refreshToken: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val accessTokenExpiredAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class) val refreshTokenExpiredAt: OffsetDateTime,
)
