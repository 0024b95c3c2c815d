package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults; url is kept as unparsed text and validated by the caller.
 */
@Serializable
data class MaintenanceInfo(
    val url: String,
    val maintenance: Boolean,
)
