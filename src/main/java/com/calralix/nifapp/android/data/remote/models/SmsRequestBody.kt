/*
 * Serializable request body whose single field is a username string.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class SmsRequestBody(
    val username: String,
)
