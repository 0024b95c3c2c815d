/*
 * Decodes bills from a required items list of BillingItem.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class BillingResponse(
    val items: List<BillingItem>,
)
