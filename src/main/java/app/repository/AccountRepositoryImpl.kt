package app.repository

import app.error.ResponseFailure
import app.model2.Feature
import app.model2.Result
import app.model2.then
import app.remote.FeatureDataSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the feature list (introduction and integrated news) fetched from the catalog.
 */
class AccountRepositoryImpl(private val api: FeatureDataSource) : AccountRepository {
    override val accountState: MutableStateFlow<List<Feature>?> = MutableStateFlow(null)

    /**
     * Fetches only while no list is held; refreshAccount always fetches.
     */
    override suspend fun fetchAccount(): Result<Unit, ResponseFailure> =
        if (accountState.value == null) refreshAccount() else Result.ok()

    override suspend fun refreshAccount(): Result<Unit, ResponseFailure> =
        api.getFeatures().then { features ->
            accountState.value = features
            Result.ok()
        }
}
