package app.repository

import app.error.PointError
import app.model.LoadState
import app.model.Point
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * The point repository: refetch fills the state, which holds null when the user has no points.
 */
interface PointRepository {
    /**
     * Read-only to callers; refetch returns no data, so results are read from this flow.
     */
    fun getState(): StateFlow<LoadState<Point?>>
    suspend fun refetch(): Result<Unit, PointError>
}
