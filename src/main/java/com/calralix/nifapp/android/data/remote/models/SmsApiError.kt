/*
 * Serializable error object whose single field is a numeric code.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class SmsApiError(
     val code: Int
)
