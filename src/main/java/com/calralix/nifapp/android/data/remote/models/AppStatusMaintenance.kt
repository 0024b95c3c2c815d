/*
 * Carries the Android maintenance details, read from the key android.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AppStatusMaintenance(
    val android: MaintenanceInfo
)
