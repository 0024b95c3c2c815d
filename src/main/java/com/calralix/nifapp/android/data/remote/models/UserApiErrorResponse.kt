/*
 * Decodes a JSON payload whose error field wraps one UserApiError.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class UserApiErrorResponse(
    val error: UserApiError
)
