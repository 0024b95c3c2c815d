/*
 * Serializable wrapper pairing a single LorveMexItem with a niftyId string.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class LorveMexResponse(
    val item: LorveMexItem,
    val niftyId: String,
)
