/*
 * Serializable entry that pairs an Announcement with its read and home-screen visibility flags and
 * its start and end times, which OffsetDateTimeSerializer converts to OffsetDateTime values.
 */
package com.calralix.nifapp.android.data.remote.models

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import serializers.OffsetDateTimeSerializer

@Serializable
data class AnnouncementItem(
    val announcement: Announcement,
    val announcementId: String,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val endedAt: OffsetDateTime,
    val id: String,
    val isRead: Boolean,
    val isVisibleHomeScreen: Boolean,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val startedAt: OffsetDateTime,
)
