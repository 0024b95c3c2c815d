/*
 * Serializable announcement payload. Custom serializers decode the category into an
 * AccountCategory and the label ids into a List of nullable Label values, so the list may hold
 * nulls; the other fields are plain strings.
 */
package com.calralix.nifapp.android.data.remote.models

import app.model.AccountCategory
import app.model.Label
import kotlinx.serialization.Serializable
import serializers.AnnouncementCategorySerializer
import serializers.AnnouncementLabelSerializer

@Serializable
data class Announcement(
    @Serializable(with = AnnouncementCategorySerializer::class)
    val category: AccountCategory,
    val id: String,
    @Serializable(with = AnnouncementLabelSerializer::class)
    val labelIds: List<Label?>,
    val linkUrl: String,
    val message: String,
    val title: String,
)
