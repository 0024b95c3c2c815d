package app.repository

import app.error.InternalFailure2
import app.model.Result
import app.model.TutorialState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the tutorial state as a StateFlow and saves changes to it.
 */
interface TutorialStateRepository {
    val state: StateFlow<TutorialState>
    /**
     * A failed save comes back as an InternalFailure2 result, not as an exception.
     */
    suspend fun setTutorialState(tutorialState: TutorialState): Result<Unit, InternalFailure2>
}
