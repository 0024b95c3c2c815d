/*
 * Recovers a Preferences flow from read errors: an IOException becomes one empty Preferences
 * emission, while any other error emits nothing and is not rethrown.
 */
package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class TutorialStateErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error is IOException) collector.emit(emptyPreferences())
    }
}
