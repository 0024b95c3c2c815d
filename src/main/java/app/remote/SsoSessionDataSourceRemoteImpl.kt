/*
 * Creates and refreshes SSO sessions for a signed-in user through AuthApi, converting each
 * response item into an SsoSession and each exception into an SsoSessionFailure. Creating a
 * session sends only the bearer header. Refreshing needs a session from an earlier create or
 * refresh, because its id is sent in the request path. Both methods map errors identically: 400
 * and 401 count as token problems, 403 as an IP lock, other statuses and unexpected exceptions as
 * API failures, and IOExceptions as network failures.
 */
package app.remote

import app.error.SsoSessionFailure
import app.error.SsoSessionFailure.AccessTokenFailure
import app.error.SsoSessionFailure.ApiRequestFailure
import app.error.SsoSessionFailure.IpLockRequestFailure
import app.error.SsoSessionFailure.NetworkRequestFailure
import app.model.Result
import app.model.Result.Failure
import app.model.Result.Success
import app.model.SsoSession
import app.model.UserToken
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class SsoSessionDataSourceRemoteImpl(private val api: AuthApi) : SsoSessionDataSource {

    /**
     * Returns a fresh session on every call; nothing is cached, so repeated calls each post a new
     * session request.
     */
    override suspend fun createSsoSession(userToken: UserToken): Result<SsoSession, SsoSessionFailure> =
        try {
            api.createSsoSession(userToken.bearerHeader()).let {
                // The response field expiredAt is stored as expiresAt; the id and expiry are taken
                // as returned, with no validation.
                Success(SsoSession(id = it.item.id, expiresAt = it.item.expiredAt))
            }
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    Failure(NetworkRequestFailure(message = e.message, cause = e))
                }

                is HttpException -> {
                    val errorMessage = e.message()

                    when (e.code()) {
                        // A 400 is grouped with 401, so a malformed request here reaches callers
                        // as AccessTokenFailure, not as ApiRequestFailure.
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED ->
                            Failure(AccessTokenFailure(message = errorMessage, cause = e))
                        // There is no 404 branch, unlike the point and message sources, so a
                        // status such as 404 or 500 falls to ApiRequestFailure.
                        HttpURLConnection.HTTP_FORBIDDEN -> Failure(IpLockRequestFailure(message = errorMessage, cause = e))

                        else -> Failure(ApiRequestFailure(message = errorMessage, cause = e))
                    }
                }

                else -> {
                    // Any non-IO, non-HTTP exception, such as one thrown while reading it.item,
                    // becomes ApiRequestFailure carrying the exception's own message.
                    Failure(ApiRequestFailure(message = e.message, cause = e))
                }
            }
        }

    /**
     * Refreshing is a GET on the existing session id; the returned session, whose id or expiry may
     * differ, replaces the old one.
     */
    override suspend fun refreshSsoSession(userToken: UserToken, ssoSession: SsoSession): Result<SsoSession, SsoSessionFailure> =
        try {
            // On any failure no SsoSession is returned; the status of the lookup for ssoSession.id
            // alone decides the failure type.
            api.getSsoSession(userToken.bearerHeader(), ssoSession.id).let {
                Success(SsoSession(id = it.item.id, expiresAt = it.item.expiredAt))
            }
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    Failure(NetworkRequestFailure(message = e.message, cause = e))
                }

                is HttpException -> {
                    val errorMessage = e.message()

                    when (e.code()) {
                        // Keeps the same 400/401 grouping as createSsoSession, so callers can
                        // handle failures from both methods in the same way.
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED ->
                            Failure(AccessTokenFailure(message = errorMessage, cause = e))
                        HttpURLConnection.HTTP_FORBIDDEN -> Failure(IpLockRequestFailure(message = errorMessage , cause = e))

                        else -> Failure(ApiRequestFailure(message= errorMessage, cause = e))
                    }

                }

                else -> {
                    Failure(ApiRequestFailure(message = e.message, cause = e))
                }
            }
        }

}
