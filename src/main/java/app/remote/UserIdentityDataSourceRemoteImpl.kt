/*
 * Fetches the signed-in user's identity from the API using a user token, and turns both the
 * response and any failure into a Result. Nested optional objects in the response are copied into
 * domain models only when they are present. Exceptions are sorted first by type and then by HTTP
 * status into UserIdentityFailure cases.
 */
package app.remote

import app.error.UserIdentityFailure
import app.model.Collabo
import app.model.Docomo
import app.model.UserIdentity
import app.model.Result
import app.model.UserToken
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

class UserIdentityDataSourceRemoteImpl(
    private val api: AuthApi
) : RemoteMarker {
    /**
     * Never lets an Exception escape. A completed call yields Success, and any Exception thrown by
     * the call or by the mapping becomes a Failure.
     */
    suspend fun getUserIdentity(
        userToken: UserToken
    ): Result<UserIdentity, UserIdentityFailure> {
        return try {
            val response = api.getUserIdentity(
                bearerAuthorization = userToken.bearerHeader()
            )
            // A nested object that is null in the response stays null in the model, and
            // registeredAt is filled from the response's createdAt.
            val homeItem = UserIdentity(
                niftyId = response.niftyId,
                userType = response.userType,
                collabo = response.collabo?.let { collabo ->
                    Collabo(
                        openedAt = collabo.openedAt,
                        opened = collabo.opened
                    )
                },
                docomo = response.docomo?.let { docomo ->
                    Docomo(
                        opened = docomo.opened
                    )
                },
                registeredAt = response.createdAt
            )
            Result.Success(homeItem)
        } catch (throwable: Exception) {
            // IOException is tested before HttpException, so transport problems such as a dropped
            // connection become NetworkFailure.
            if (throwable is IOException) {
                Result.Failure(
                    UserIdentityFailure.NetworkFailure(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            } else if (throwable is HttpException) {
                val message = throwable.message()

                // Both 400 and 401 count as an access token failure, and 403 counts as an IP lock.
                // Any other status, for example 500, becomes ApiFailure carrying the HTTP status
                // text.
                when (throwable.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                        UserIdentityFailure.AccessTokenFailure(
                            message = message,
                            cause = throwable
                        )
                    )
                    HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                        UserIdentityFailure.IpLockFailure(
                            message = message,
                            cause = throwable
                        )
                    )
                    else -> Result.Failure(
                        UserIdentityFailure.ApiFailure(
                            message = message,
                            cause = throwable
                        )
                    )
                }
            } else {
                Result.Failure(
                    UserIdentityFailure.ApiFailure(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            }
        }
    }
}
