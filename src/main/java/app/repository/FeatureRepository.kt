package app.repository

import app.error.FeatureError
import app.model.Feature
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface FeatureRepository {
    /**
     * Mutable, so holders can write the features directly as well as through fetchFeatures and
     * refreshFeatures.
     */
    val featureState: MutableStateFlow<List<Feature>?>
    /**
     * Success only means the call finished; the feature list is read from featureState.
     */
    suspend fun fetchFeatures(): Result<Unit, FeatureError>
    suspend fun refreshFeatures(): Result<Unit, FeatureError>
}
