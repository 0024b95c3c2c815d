/*
 * Joins the version and maintenance sections; neither has a default, so both are required.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AppStatusResponse(
    val version: AppStatusVersion,
    val maintenance: AppStatusMaintenance
)
