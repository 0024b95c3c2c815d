/*
 * Stores the onboarding-UI-shown flag as a boolean under OnboardingKeys.shownUI in the preferences
 * DataStore.
 */
package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.error.OnboardingError
import app.model.OnboardingState
import app.model.Result

interface OnboardingDataSource {
    suspend fun setOnboardingState(state: OnboardingState): Result<Unit, OnboardingError>
}

class OnboardingDataSourceImpl(
    val dataStore: DataStore<Preferences>
) : OnboardingDataSource {
    override suspend fun setOnboardingState(state: OnboardingState): Result<Unit, OnboardingError> {
        // edit suspends until the new value is written, and each call overwrites the key.
        dataStore.edit { it[OnboardingKeys.shownUI] = state.isShown }
        return Result.Success(Unit)
    }
}
