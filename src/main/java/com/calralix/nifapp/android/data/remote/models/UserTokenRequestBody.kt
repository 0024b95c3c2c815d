/*
 * Serializes a username and password into a JSON request body.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class UserTokenRequestBody(
    val username: String,
    val password: String
)
