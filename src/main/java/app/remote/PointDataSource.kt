package app.remote

import app.error.ServerError
import app.model2.Point
import app.model2.Result
import app.model2.UserToken

/**
 * Implemented by PointDataSourceRemoteImpl.
 */
interface PointDataSource {
    suspend fun getPoint(userToken: UserToken): Result<Point?, ServerError>
}
