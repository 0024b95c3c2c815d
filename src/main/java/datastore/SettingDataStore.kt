package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One stored on/off setting; null where it was never stored.
 */
data class SettingState(val enabled: Boolean)

/**
 * The app's settings in the preferences DataStore.
 */
class SettingDataStore(private val dataStore: DataStore<Preferences>) {
    fun inAppReviewFlow(): Flow<SettingState?> =
        dataStore.data.map { preferences -> preferences[IN_APP_REVIEW]?.let(::SettingState) }

    private companion object {
        /**
         * The value is read back only under this name, so renaming it loses what was stored.
         */
        val IN_APP_REVIEW = booleanPreferencesKey("in_app_review_flow")
    }
}
