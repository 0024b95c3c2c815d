package app.storage

import app.error.InternalFailure2
import app.model2.Result
import app.model2.TutorialState

interface TutorialStateDataSource {
    suspend fun setTutorialState(state: TutorialState): Result<Unit, InternalFailure2>
}
