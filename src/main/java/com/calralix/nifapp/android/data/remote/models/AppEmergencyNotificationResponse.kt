/*
 * Wraps the emergencyApp list of notices; an empty list is valid input.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AppEmergencyNotificationResponse(
    val emergencyApp: List<AppEmergencyNotificationItem>
)
