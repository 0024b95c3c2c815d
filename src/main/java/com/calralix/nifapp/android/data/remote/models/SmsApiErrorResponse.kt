/*
 * Serializable wrapper whose single error field holds an SmsApiError.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class SmsApiErrorResponse(
    val error: SmsApiError,
)
