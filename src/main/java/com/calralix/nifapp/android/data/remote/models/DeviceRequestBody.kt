/*
 * Serializable request body of four required strings, including the OS version and push token.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRequestBody(
    val os: String,
    val osVersion: String,
    val name: String,
    val pushToken: String
)
