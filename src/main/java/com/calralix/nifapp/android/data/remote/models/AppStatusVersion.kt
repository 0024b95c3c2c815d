/*
 * Carries the Android version details, read from the key android.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AppStatusVersion(
    val android: VersionInfo
)
