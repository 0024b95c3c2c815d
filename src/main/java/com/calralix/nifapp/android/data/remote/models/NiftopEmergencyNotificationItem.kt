/*
 * Serializable text and url pair; both are required, having no defaults.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class NiftopEmergencyNotificationItem(
    val text: String,
    val url: String
)
