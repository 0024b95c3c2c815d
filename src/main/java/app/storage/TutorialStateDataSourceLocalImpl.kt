/*
 * Stores the tutorial-completed flag in a Preferences DataStore, and turns any Exception from the
 * edit into a TutorialStateWriteFailure result instead of letting it propagate.
 */
package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.error.TutorialStateFailure
import app.model.Result
import app.model.TutorialState

class TutorialStateDataSourceLocalImpl(
    private val dataStore: DataStore<Preferences>
) : TutorialStateDataSource {
    override suspend fun setTutorialState(
        state: TutorialState
    ): Result<Unit, TutorialStateFailure> = try {
        // Only the completed key is set, and other keys keep their values.
        dataStore.edit { it[OnboardingKeys.tutorialCompletedKey] = state.completed }
        Result.Success(Unit)
    } catch (e: Exception) { Result.Failure(TutorialStateFailure.TutorialStateWriteFailure(e)) }
}
