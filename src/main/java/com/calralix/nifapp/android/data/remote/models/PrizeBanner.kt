/*
 * Serializable model holding a Disagree value, a Normal value and an enabled flag.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class PrizeBanner(val disagree:Disagree, val normal:Normal, val enabled:Boolean)
