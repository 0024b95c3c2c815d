/*
 * Serializable pair of image and url strings, neither optional nor defaulted.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class Normal(
    val image: String,
    val url: String
)
