package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The count for one mail address sits under an "item" key, which must be present to decode.
 */
@Serializable
data class MailResponse(
    val item: MailItem,
)
