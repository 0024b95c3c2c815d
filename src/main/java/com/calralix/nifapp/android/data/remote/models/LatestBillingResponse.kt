package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The single latest bill sits under an "item" key, which must be present to decode.
 */
@Serializable
data class LatestBillingResponse(
    val item: BillingItem,
)
