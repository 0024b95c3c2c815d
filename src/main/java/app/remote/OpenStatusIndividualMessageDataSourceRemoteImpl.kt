/*
 * Fetches the user's open-status individual message and turns every outcome into a Result instead
 * of throwing. The response item's message and url are read, the url is passed to UrlValidator,
 * and both become an OpenStatusIndividualMessage. Exceptions are sorted first by type and then by
 * HTTP status into OpenStatusIndividualMessageError cases. The exception is 404, which counts as a
 * success with no message.
 */
package app.remote

import app.error.OpenStatusIndividualMessageError
import app.error.OpenStatusIndividualMessageError.AccessTokenError
import app.error.OpenStatusIndividualMessageError.ApiError
import app.error.OpenStatusIndividualMessageError.IpLockError
import app.error.OpenStatusIndividualMessageError.NetworkError
import app.model.OpenStatusIndividualMessage
import app.model.Result
import app.model.Result.Failure
import app.model.Result.Success
import app.model.UrlValidator
import app.model.UserToken
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class OpenStatusIndividualMessageDataSourceRemoteImpl(private val api: NiftyApi) : OpenStatusIndividualMessageDataSource {
    override suspend fun getOpenStatusIndividualMessage(userToken: UserToken): Result<OpenStatusIndividualMessage?, OpenStatusIndividualMessageError> =
        try {
            api.getOpenStatusIndividualMessage(userToken.bearerHeader()).let { resp ->
                val message = resp.item.message
                val url = resp.item.url
                // Any exception thrown by validate is caught below like a call failure: an
                // IOException becomes NetworkError and any other non-HTTP exception becomes
                // ApiError, so no message is returned for a rejected url.
                UrlValidator.validate(url)
                Success(OpenStatusIndividualMessage(message = message, url = url))
            }
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    Failure(NetworkError(message = e.message, cause = e))
                }

                is HttpException -> {
                    // message() is Retrofit's HTTP status message, not the response body, so the
                    // error carries only the status text.
                    val errorMessage = e.message()

                    when (e.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Failure(
                            AccessTokenError(
                                message = errorMessage,
                                cause = e
                            )
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Failure(IpLockError(message = errorMessage, cause = e))
                        // A 404 means there is nothing to show, so the result is Success(null);
                        // callers must treat null as absent, not as a failure.
                        HttpURLConnection.HTTP_NOT_FOUND -> Success(null)
                        else -> Failure(ApiError(message = errorMessage, cause = e))
                    }
                }

                else -> {
                    // Catches any remaining exception raised while calling or mapping, for example
                    // while reading resp.item, and keeps that exception's own message.
                    Failure(ApiError(message = e.message, cause = e))
                }
            }
        }
}
