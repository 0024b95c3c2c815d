package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * A missing or null item fails the whole decode.
 */
@Serializable
data class ConsumerMailResponse(
    val item: ConsumerMailItem,
)
