package app.repository

import app.error.ServerError
import app.model2.LoadState
import app.model2.Point
import app.model2.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * The point repository: refetch fills the state, which holds null when the user has no points.
 */
interface PointRepository {
    fun getState(): StateFlow<LoadState<Point?>>
    suspend fun refetch(): Result<Unit, ServerError>
}
