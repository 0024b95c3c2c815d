/*
 * Holds one extra main-menu entry: its title, icon URL, link URL and an optional measurement
 * event.
 */
package menu.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.UrlSerializer
import types.Url

/**
 * Both Url fields use UrlSerializer; a missing measurement decodes as null.
 */
@Serializable
@SerialName("com.example.app.android.services.models.AdditionalMainMenuContentItem")
data class AdditionalMainMenuContentItem(

    val title: String,

    @Serializable(with = UrlSerializer::class)
    val iconUrl: Url,

    @Serializable(with = UrlSerializer::class)
    val linkUrl: Url,

    val measurement: MeasurementEvent? = null
)
