/*
 * Serializable body holding the token to send plus a token type hint.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RevokeRequestBody(
    val token: String,
    @Required val tokenTypeHint: String = "refresh_token"
)
