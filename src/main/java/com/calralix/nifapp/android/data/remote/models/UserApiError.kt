/*
 * Decodes a JSON error object that carries only an integer code.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class UserApiError(val code: Int)
