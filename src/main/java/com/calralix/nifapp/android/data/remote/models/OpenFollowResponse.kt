/*
 * Serializable payload pairing one OpenFollowItem with its niftyId string.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class OpenFollowResponse(
    val item: OpenFollowItem,
    val niftyId: String
)
