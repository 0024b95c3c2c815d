/*
 * Serializable record of points, a cumulative total, an expiry timestamp and an agreement flag.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer
import java.time.OffsetDateTime

/**
 * expiresAt goes through OffsetDateTimeSerializer because kotlinx.serialization has no built-in
 * serializer for java.time.OffsetDateTime.
 */
@Serializable
data class PointItem(
    val points: Long,
    val cumulativeTotalPoints: Long,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val expiresAt: OffsetDateTime,
    val agreement: Boolean
)
