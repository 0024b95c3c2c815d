/*
 * Decodes an SSO session from JSON: its id, plus expiredAt, which OffsetDateTimeSerializer turns
 * into an OffsetDateTime.
 */
package com.calralix.nifapp.android.data.remote.models

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer

@Serializable
data class SsoSession(val id: String,
                      @Serializable(with = OffsetDateTimeSerializer::class)
                      val expiredAt: OffsetDateTime
)
