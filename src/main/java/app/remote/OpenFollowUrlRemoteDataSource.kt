/*
 * Fetches the open follow message and URL with the user's bearer header, validates the URL, and
 * returns both as an OpenFollow inside a Result. IOException maps to NetworkError, HTTP 401 to
 * AccessTokenError, 403 to IpLockError, 404 to Success(null), and anything else to ApiError.
 */
package app.remote

import app.error.OpenFollowUrlError
import app.model.OpenFollow
import app.model.Result
import app.model.UrlValidator
import app.model.UserToken
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

class OpenFollowUrlRemoteDataSource(
    private val api: NiftyApi,
) : OpenFollowUrlDataSource {
    override suspend fun getOpenFollowUrl(userToken: UserToken): Result<OpenFollow?, OpenFollowUrlError> =
        try {
            val response = api.getOpenFollowUrl(userToken.bearerHeader())
            // The URL is validated as received, without the character encoding the emergency data
            // source applies; an exception thrown here is caught below like any other failure, so
            // no OpenFollow is returned.
            UrlValidator.validate(response.item.url)
            Result.Success(
                OpenFollow(
                    message = response.item.message,
                    url = response.item.url
                )
            )
        } catch (throwable: Exception) {
            when (throwable) {
                is IOException -> Result.Failure(
                    OpenFollowUrlError.NetworkError(
                        throwable.message,
                        throwable
                    )
                )

                is HttpException -> {
                    val message = throwable.message()
                    // Codes other than 401, 403 and 404, such as 500 or 503, become ApiError
                    // carrying the HTTP status message.
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                            OpenFollowUrlError.AccessTokenError(
                                message,
                                throwable
                            )
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(OpenFollowUrlError.IpLockError(message, throwable))
                        HttpURLConnection.HTTP_NOT_FOUND -> Result.Success(null)
                        else -> Result.Failure(OpenFollowUrlError.ApiError(message, throwable))
                    }
                }

                else -> Result.Failure(OpenFollowUrlError.ApiError(throwable.message, throwable))
            }
        }
}
