/*
 * Exposes the tutorial state stored in Preferences DataStore and saves changes through the data
 * source. Building this object blocks its thread until the first state is read on the IO
 * dispatcher, so the state starts from the stored value. After that it follows later DataStore
 * emissions and is shared eagerly in the scope. Read errors are replaced with empty preferences,
 * and TutorialStateFlow maps those like any other data.
 */
package app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.error.TutorialStateFailure
import app.model.Result
import app.model.TutorialState
import app.storage.TutorialStateDataSource
import app.storage.TutorialStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TutorialStateRepositoryImpl(
    private val api: TutorialStateDataSource,
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) : TutorialStateRepository {
    /**
     * Must be declared before state, because property initializers run in order and state uses
     * this value as its start value.
     */
    private val initialTutorialState: TutorialState = runBlocking {
        loadInitialTutorialState()
    }

    override val state: StateFlow<TutorialState> = dataStore
        .data
        .catch { emit(emptyPreferences()) }
        .let(::TutorialStateFlow)
        .stateIn(scope, SharingStarted.Eagerly, initialTutorialState)

    private suspend fun loadInitialTutorialState(): TutorialState {
        return withContext(Dispatchers.IO) {
            dataStore
                .data
                .catch { emit(emptyPreferences()) }
                .let(::TutorialStateFlow)
                .first()
        }
    }

    override suspend fun setTutorialState(tutorialState: TutorialState): Result<Unit, TutorialStateFailure> {
        // Runs the save using the scope's context, so that scope's dispatcher applies. The
        // source's result is returned unchanged.
        return withContext(scope.coroutineContext) { api.setTutorialState(tutorialState) }
    }
}
