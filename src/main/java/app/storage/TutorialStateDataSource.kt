/*
 * Stores a TutorialState and returns a Result whose failure is a TutorialStateFailure.
 */
package app.storage

import app.error.TutorialStateFailure
import app.model.Result
import app.model.TutorialState

interface TutorialStateDataSource {
    suspend fun setTutorialState(state: TutorialState): Result<Unit, TutorialStateFailure>
}
