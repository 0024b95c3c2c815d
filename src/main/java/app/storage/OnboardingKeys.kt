package app.storage

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The DataStore keys of the first-start flags.
 */
object OnboardingKeys {
    /**
     * These names are stored on disk; renaming one loses the value saved under the old name.
     */
    val tutorialCompletedKey = booleanPreferencesKey("tutorialCompleted")
    val shownUI = booleanPreferencesKey("shownUI")
}
