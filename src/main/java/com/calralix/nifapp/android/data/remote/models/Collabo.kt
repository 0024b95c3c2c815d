package com.calralix.nifapp.android.data.remote.models

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer

/**
 * openedAt accepts null but has no default, so its key must still appear.
 */
@Serializable
data class Collabo(
    val opened: Boolean,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val openedAt: OffsetDateTime?,
)
