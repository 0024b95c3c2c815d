package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The pack sits under an "item" key; a 404 never reaches decoding, so item is non-null.
 */
@Serializable
data class MailSafePackResponse(
    val item: MailSafePackItem,
)
