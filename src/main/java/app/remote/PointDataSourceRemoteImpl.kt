/*
 * Fetches the user's point balance with the bearer header, maps the response item into a Point and
 * converts any Exception into a Result. Network failures, HTTP statuses and other exceptions are
 * told apart in a single when block, so callers receive Success or Failure instead of a thrown
 * Exception. Unlike the open-status message source, this source also recognizes a maintenance
 * status.
 */
package app.remote

import app.error.PointError
import app.error.PointError.AccessTokenError
import app.error.PointError.ApiError
import app.error.PointError.IpLockError
import app.error.PointError.MaintenanceError
import app.error.PointError.NetworkError
import app.model.Point
import app.model.Result
import app.model.Result.Failure
import app.model.Result.Success
import app.model.UserToken
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Translates the point call into a Result with typed PointError values.
 */
class PointDataSourceRemoteImpl(private val api: NiftyApi) : PointDataSource {

    override suspend fun getPoint(userToken: UserToken): Result<Point?, PointError> =
        try {
            // All four fields are copied from resp.item as they are, with no range or null checks
            // here; agreement tells whether the user has started using points.
            api.getPoint(userToken.bearerHeader()).let { resp ->
                Success(
                    Point(
                        points = resp.item.points,
                        cumulativeTotalPoints = resp.item.cumulativeTotalPoints,
                        expiresAt = resp.item.expiresAt,
                        isActive = resp.item.agreement
                    )
                )
            }
        } catch (e: Exception) {
            // This catch also receives non-IO, non-HTTP exceptions thrown while building the
            // Point; those reach the else branch and become ApiError.
            when (e) {
                is IOException -> {
                    Failure(NetworkError(message = e.message, cause = e))
                }

                is HttpException -> {
                    // e.message() is the HTTP status text; the response body is not read for any
                    // status here.
                    val errorMessage = e.message()

                    when (e.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Failure(
                            AccessTokenError(
                                message = errorMessage, cause = e
                            )
                        )

                        // A 503 becomes MaintenanceError. The open-status message source has no
                        // such branch, so there a 503 falls through to ApiError.
                        HttpURLConnection.HTTP_UNAVAILABLE -> Failure(
                            MaintenanceError(message = errorMessage, cause = e)
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Failure(IpLockError(message = errorMessage, cause = e))
                        // A 404 is not a failure: Success(null) tells the caller there is no point
                        // record to show.
                        HttpURLConnection.HTTP_NOT_FOUND -> Success(null)
                        else -> Failure(ApiError(message = errorMessage, cause = e))
                    }
                }

                else -> {
                    Failure(ApiError(message = e.message, cause = e))
                }
            }
        }
}
