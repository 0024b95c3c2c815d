package app.storage

import app.error.InternalFailure2
import app.model.Result
import app.model.TutorialState

interface TutorialStateDataSource {
    suspend fun setTutorialState(state: TutorialState): Result<Unit, InternalFailure2>
}
