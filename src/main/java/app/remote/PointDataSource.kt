/*
 * Declares the point lookup; a null value inside Success means no point data exists.
 */
package app.remote

import app.error.PointError
import app.model.Point
import app.model.Result
import app.model.UserToken

/**
 * Implemented by PointDataSourceRemoteImpl.
 */
interface PointDataSource {
    suspend fun getPoint(userToken: UserToken): Result<Point?, PointError>
}
