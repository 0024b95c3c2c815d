package app.repository

import app.error.FeatureError
import app.model.Feature
import app.model.Result
import app.model.then
import app.remote.FeatureDataSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the feature list (introduction and integrated news) fetched from the catalog.
 */
class FeatureRepositoryImpl(private val api: FeatureDataSource) : FeatureRepository {
    /**
     * Null means never loaded. An empty list from the API is stored as is and counts as loaded, so
     * fetchFeatures will not fetch again.
     */
    override val featureState: MutableStateFlow<List<Feature>?> = MutableStateFlow(null)

    /**
     * Fetches only while no list is held; refreshFeatures always fetches.
     */
    override suspend fun fetchFeatures(): Result<Unit, FeatureError> =
        if (featureState.value == null) refreshFeatures() else Result.ok()

    override suspend fun refreshFeatures(): Result<Unit, FeatureError> =
        api.getFeatures().then { features ->
            featureState.value = features
            Result.ok()
        }
}
