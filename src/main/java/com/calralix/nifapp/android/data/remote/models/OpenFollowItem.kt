/*
 * Serializable message-and-url pair, carried as the item of OpenFollowResponse.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class OpenFollowItem(val message: String, val url: String)
