/*
 * Wraps the single prizeBanner object read from a banner payload.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class BannerResponse(
    val prizeBanner: PrizeBanner
)
