/*
 * Serializable message-and-url pair, nested as the item of OpenStatusIndividualMessageResponse.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class OpenStatusIndividualMessageItem(
    val message: String,
    val url: String
)
