package app.repository

import app.error.TutorialStateFailure
import app.model.Result
import app.model.TutorialState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the tutorial state as a StateFlow and saves changes to it.
 */
interface TutorialStateRepository {
    val state: StateFlow<TutorialState>
    /**
     * A failed save comes back as an TutorialStateFailure result, not as an exception.
     */
    suspend fun setTutorialState(tutorialState: TutorialState): Result<Unit, TutorialStateFailure>
}
