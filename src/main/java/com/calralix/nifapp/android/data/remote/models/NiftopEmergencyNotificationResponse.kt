/*
 * Serializable holder decoding emergencyMed into a list of NiftopEmergencyNotificationItem.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class NiftopEmergencyNotificationResponse(
    val emergencyMed: List<NiftopEmergencyNotificationItem>
)
