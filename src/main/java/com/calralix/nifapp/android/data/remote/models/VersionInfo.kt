/*
 * Serializable pair of a required version number and an update URL.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfo(
    val requiredVersion: Int,
    val updateUrl: String,
)
