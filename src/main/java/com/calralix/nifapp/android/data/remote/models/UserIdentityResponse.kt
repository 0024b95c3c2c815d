/*
 * Decodes a user's identity from JSON: niftyId, then userType and createdAt through custom
 * serializers, and collabo and docomo, either of which may be null.
 */
package com.calralix.nifapp.android.data.remote.models

import app.model.UserType
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer
import serializers.UserTypeSerializer

@Serializable
data class UserIdentityResponse(
    val niftyId: String,
    @Serializable(with = UserTypeSerializer::class)
    val userType: UserType,
    val collabo: Collabo?,
    val docomo: Docomo?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime
)
