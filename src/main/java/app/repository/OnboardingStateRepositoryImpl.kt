/*
 * Keeps whether onboarding has been shown as a StateFlow backed by the preferences data store.
 * Construction reads the stored value once and blocks the calling thread, so the flow starts from
 * the persisted value rather than a default. After that, the flow follows every data store
 * emission for the life of the scope. setOnboardingShown writes through the data source and never
 * sets the flow directly, so the new value appears only when the data store emits it.
 */
package app.repository

import androidx.datastore.preferences.core.emptyPreferences
import app.error.OnboardingError
import app.model.OnboardingState
import app.model.Result
import app.storage.OnboardingDataSource
import app.storage.OnboardingDataSourceImpl
import app.storage.OnboardingKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class OnboardingStateRepositoryImpl(
    onboardingDataSource: OnboardingDataSourceImpl,
    private val scope: CoroutineScope,
) : OnboardingStateRepository {
    private val dataSource: OnboardingDataSource = onboardingDataSource
    private val onboardingState: StateFlow<OnboardingState>

    init {
        // Read the stored state once so the StateFlow starts with the persisted value
        val initialState =
            runBlocking {
                withContext(Dispatchers.IO) {
                    // A read error becomes empty preferences, so the state falls back to not shown
                    // instead of failing construction; a missing key gives false the same way.
                    onboardingDataSource.dataStore.data.catch {
                        emit(emptyPreferences())
                    }.map {
                        OnboardingState(it[OnboardingKeys.shownUI] ?: false)
                    }.first()
                }
            }
        onboardingState =
            onboardingDataSource.dataStore.data.catch {
                emit(emptyPreferences())
            }.map {
                OnboardingState(it[OnboardingKeys.shownUI] ?: false)
            }
                .stateIn(
                    scope = scope,
                    started = SharingStarted.Eagerly,
                    initialValue = initialState,
                )
    }

    override suspend fun setOnboardingShown(): Result<Unit, OnboardingError> =
        withContext(scope.coroutineContext) {
            dataSource.setOnboardingState(OnboardingState(true))
        }

    override fun getOnboardingState(): StateFlow<OnboardingState> =
        onboardingState
}
