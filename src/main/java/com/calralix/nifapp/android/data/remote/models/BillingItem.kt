package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Amounts are whole yen; exists is false for a month with no bill, and no field has a default.
 */
@Serializable
data class BillingItem(
    val year: Int,
    val month: Int,
    val amountsWithoutTaxYen: Long,
    val taxYen: Long,
    val exists: Boolean,
)
