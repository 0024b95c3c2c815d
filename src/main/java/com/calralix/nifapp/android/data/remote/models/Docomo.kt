/*
 * Serializable wrapper for one required boolean, opened; decoding fails if it is absent.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class Docomo(
    val opened: Boolean
)
