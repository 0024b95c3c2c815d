/*
 * Serializable response holding one list of FeatureItem entries under introductionIntegratedNews.
 */
package com.calralix.nifapp.android.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class FeatureResponse(
    val introductionIntegratedNews: List<FeatureItem>,
)
