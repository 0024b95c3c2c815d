/*
 * Serializable record of byte counters, plan and type names, and an update time.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer
import java.time.OffsetDateTime

/**
 * updatedAt needs OffsetDateTimeSerializer because kotlinx.serialization has no built-in
 * OffsetDateTime serializer.
 */
@Serializable
data class LorveMexItem(
    val additionalCouponByte: Long,
    val basicCouponByte: Long,
    val carryingOverCouponByte: Long,
    val maxByte: Long,
    val planName: String,
    val typeName: String,
    val usedByte: Long,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val updatedAt: OffsetDateTime,
)
