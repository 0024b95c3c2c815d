package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * status is kept as unparsed text and must be present and non-null.
 */
@Serializable
data class MailSafePackItem(
    val status: String,
)
