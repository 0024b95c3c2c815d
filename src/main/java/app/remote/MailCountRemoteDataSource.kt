/*
 * Reads unread mail for a token, either for the consumer mailbox or for a given mail address, and
 * reduces each to a MailCount built from whether any mail is unread. Both methods map errors the
 * same way: IOException becomes TokenNetworkError, HTTP 401 TokenAccessTokenError, 403
 * TokenIpLockError, 404 a Success with null, and every other HTTP code or exception TokenApiError.
 * The two catch blocks are separate copies, so a change to one mapping is not picked up by the
 * other method.
 */
package app.remote

import app.error.MailCountError
import app.model.MailCount
import app.model.Result
import app.model.UserToken
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * Adapts the API's mail endpoints to Result values, so callers get each expected failure as a
 * typed MailCountError and never as a thrown exception.
 */
class MailCountRemoteDataSource(
    private val api: NiftyApi,
) : MailCountDataSource {
    override suspend fun getConsumerMailCount(token: UserToken): Result<MailCount?, MailCountError> =
        try {
            val response = api.getConsumerMail(token.bearerHeader())
            // Only whether the count is positive survives: unread 5 gives MailCount(true), 0 gives
            // MailCount(false), and the number itself is discarded.
            Result.Success(MailCount(response.item.unread > 0))
        } catch (throwable: Exception) {
            // Each failure keeps the original exception as its cause, including the fallback
            // TokenApiError.
            when (throwable) {
                is IOException -> Result.Failure(
                    MailCountError.TokenNetworkError(
                        throwable.message,
                        throwable
                    )
                )

                is HttpException -> {
                    // The status message from the HTTP response, reused by every error branch
                    // below.
                    val message = throwable.message()
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                            MailCountError.TokenAccessTokenError(
                                message,
                                throwable
                            )
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                            MailCountError.TokenIpLockError(
                                message,
                                throwable
                            )
                        )

                        // A 404 is not a failure here; it yields Success(null), so callers see a
                        // null MailCount and no error.
                        HttpURLConnection.HTTP_NOT_FOUND -> Result.Success(null)
                        else -> Result.Failure(MailCountError.TokenApiError(message, throwable))
                    }
                }

                else -> Result.Failure(MailCountError.TokenApiError(throwable.message, throwable))
            }
        }


    /**
     * Works like getConsumerMailCount but asks for the count of the given mailAddress, which is
     * passed to the API unchanged.
     */
    override suspend fun getMailCount(
        token: UserToken,
        mailAddress: String,
    ): Result<MailCount?, MailCountError> =
        try {
            val response = api.getMailAddress(token.bearerHeader(), mailAddress)
            // Same reduction as above: any positive unread value becomes true.
            Result.Success(MailCount(response.item.unread > 0))
        } catch (throwable: Exception) {
            when (throwable) {
                is IOException -> Result.Failure(
                    MailCountError.TokenNetworkError(
                        throwable.message,
                        throwable
                    )
                )

                is HttpException -> {
                    val message = throwable.message()
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                            MailCountError.TokenAccessTokenError(
                                message,
                                throwable
                            )
                        )

                        HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                            MailCountError.TokenIpLockError(
                                message,
                                throwable
                            )
                        )

                        HttpURLConnection.HTTP_NOT_FOUND -> Result.Success(null)
                        else -> Result.Failure(MailCountError.TokenApiError(message, throwable))
                    }
                }

                else -> Result.Failure(MailCountError.TokenApiError(throwable.message, throwable))
            }
        }
}
