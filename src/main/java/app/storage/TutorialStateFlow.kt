/*
 * Maps each Preferences emission from upstream, in order and one to one, to a TutorialState, and
 * subscribes upstream only when collected.
 */
package app.storage

import androidx.datastore.preferences.core.Preferences
import app.model.TutorialState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TutorialStateFlow(
    private val upstream: Flow<Preferences>
) : Flow<TutorialState> {
    override suspend fun collect(
        collector: FlowCollector<TutorialState>
    ) = upstream.collect(object : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key reads as not completed, so empty Preferences gives completed = false.
            TutorialState(completed = value[OnboardingKeys.tutorialCompletedKey] ?: false)
                .also { collector.emit(it) }
        }
    })
}
