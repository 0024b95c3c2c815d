/*
 * Serializable payload carrying one PointItem together with a niftyId string.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class PointResponse(
    val item: PointItem,
    val niftyId: String,
)
