package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * unread is a count of messages, required and non-null with no default.
 */
@Serializable
data class MailItem(
    val unread: Int,
)
