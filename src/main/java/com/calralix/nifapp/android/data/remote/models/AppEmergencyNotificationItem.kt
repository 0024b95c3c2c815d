/*
 * Holds one emergency notice's text and url, decoded by kotlinx.serialization.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AppEmergencyNotificationItem(
    val text: String,
    val url: String,
)
