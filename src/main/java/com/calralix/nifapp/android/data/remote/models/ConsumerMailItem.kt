package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Same shape as MailItem: a required unread count with no default.
 */
@Serializable
data class ConsumerMailItem(
    val unread: Int,
)
