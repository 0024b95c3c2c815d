/*
 * Exposes a boolean feature flag derived from the LorveMex repository's state flow.
 */
package app.home.refetch

import app.model.LoadState
import app.repository.LorveMexRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class FeatureUsecase(
    val repository: LorveMexRepository,
) : FeatureUsecaseContract {
    /**
     * Eager sharing starts collecting in the given scope at once and holds false until the
     * repository emits an Exists state.
     */
    fun observeFeatures(scope: CoroutineScope): StateFlow<Boolean> {
        // LorveMex is enabled while the repository holds the user's data-plan usage.
        return repository.getFlow().map { it is LoadState.Exists }.stateIn(scope, SharingStarted.Eagerly, false)
    }
}
