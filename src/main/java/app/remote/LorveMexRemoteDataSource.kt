/*
 * Requests data plan usage with the token's bearer header and wraps the outcome in a Result, so
 * callers branch on values rather than catching exceptions.
 */
package app.remote

import app.error.LorveMexError
import app.model.DataPlanUsage
import app.model.Result
import app.model.UserToken
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * Maps the data plan usage response into DataPlanUsage and turns HTTP errors into LorveMexError types.
 */
class LorveMexRemoteDataSource(
    private val api: NiftyApi,
) : LorveMexDataSource {
    override suspend fun getLorveMex(token: UserToken): Result<DataPlanUsage?, LorveMexError> =
        try {
            val response = api.getLorveMex(token.bearerHeader())
            // Fields are copied one to one.
            Result.Success(
                DataPlanUsage(
                    planName = response.item.planName,
                    typeName = response.item.typeName,
                    additionalCouponByte = response.item.additionalCouponByte,
                    basicCouponByte = response.item.basicCouponByte,
                    carryingOverCouponByte = response.item.carryingOverCouponByte,
                    maxBytes = response.item.maxByte,
                    usedBytes = response.item.usedByte,
                    updatedAt = response.item.updatedAt
                )
            )
        } catch (throwable: Exception) {
            // IOException covers connection and read failures and maps to NetworkError, which
            // keeps only the message and not the exception itself.
            when (throwable) {
                is IOException -> Result.Failure(
                    LorveMexError.NetworkError(
                        throwable.message
                    )
                )

                is HttpException -> {
                    // message() is the status message of the HTTP response, not the exception's
                    // own text.
                    val message = throwable.message()
                    // Only 401, 403 and 404 get their own branches; any other code, for example
                    // 500, ends as ApiError with the HTTP status message and a null cause.
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                            LorveMexError.AccessTokenError(
                                message,
                                throwable
                            )
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(LorveMexError.IpLockError(message, throwable))
                        // A 404 counts as success with no data, so callers must handle a null
                        // value separately from a Failure.
                        HttpURLConnection.HTTP_NOT_FOUND -> Result.Success(null)
                        else -> Result.Failure(LorveMexError.ApiError(message, null))
                    }
                }

                else -> Result.Failure(LorveMexError.ApiError(throwable.message, throwable))
            }
        }
}
