/*
 * Serializable item with title, url and image strings plus a list of device strings, all required.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class FeatureItem(
    val title: String,
    val url: String,
    val image: String,
    val devices: List<String>
)
