/*
 * Fetches the mail safe pack status with the token's bearer header and returns it as a Result,
 * never as a thrown exception. IOException maps to SessionNetworkError, HTTP 401 to
 * SessionAccessTokenError, 403 to SessionIpLockError, and other codes and exceptions to
 * SessionApiError, each keeping the original exception as cause.
 */
package app.remote

import app.error.MailSafePackError
import app.model.MailSafePack
import app.model.Result
import app.model.UserToken
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * Turns the safe pack response into a Result, mapping HTTP status codes to MailSafePackError types.
 */
class MailSafePackRemoteDataSource(
    private val api: NiftyApi,
) : MailSafePackDataSource {
    override suspend fun getMailSafePack(token: UserToken): Result<MailSafePack?, MailSafePackError> =
        try {
            val response = api.getMailSafePack(token.bearerHeader())
            // The status is passed into MailSafePack unchanged; this method neither checks nor
            // converts its value.
            Result.Success(MailSafePack(response.item.status))
        } catch (throwable: Exception) {
            when (throwable) {
                is IOException -> Result.Failure(
                    MailSafePackError.SessionNetworkError(
                        throwable.message,
                        throwable
                    )
                )

                is HttpException -> {
                    // Taken from the HTTP response's status message rather than the exception
                    // text.
                    val message = throwable.message()
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                            MailSafePackError.SessionAccessTokenError(
                                message,
                                throwable
                            )
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                            MailSafePackError.SessionIpLockError(
                                message,
                                throwable
                            )
                        )

                        // A 404 returns Success(null) rather than a Failure, so callers must tell
                        // a null value apart from a loaded pack.
                        HttpURLConnection.HTTP_NOT_FOUND -> Result.Success(null)
                        else -> Result.Failure(
                            MailSafePackError.SessionApiError(
                                message,
                                throwable
                            )
                        )
                    }
                }

                else -> Result.Failure(
                    MailSafePackError.SessionApiError(
                        throwable.message,
                        throwable
                    )
                )
            }
        }
}
