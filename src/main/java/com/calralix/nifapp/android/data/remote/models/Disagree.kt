/*
 * Serializable pair of image and url strings, both required when decoding.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class Disagree(
    val image: String,
    val url: String
)
