/*
 * Decodes a JSON payload whose item field holds one SsoSession.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class SsoSessionResponse(
    val item: SsoSession
)
