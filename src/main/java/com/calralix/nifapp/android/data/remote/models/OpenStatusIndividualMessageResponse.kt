/*
 * Serializable payload of a niftyId string plus one OpenStatusIndividualMessageItem; neither field
 * has a default, so decoding fails if either is missing.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class OpenStatusIndividualMessageResponse(
    val niftyId: String,
    val item: OpenStatusIndividualMessageItem
)
