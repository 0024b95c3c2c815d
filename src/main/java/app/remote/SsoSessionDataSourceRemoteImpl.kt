package app.remote

import app.error.SsoSessionFailure
import app.error.SsoSessionFailure.AccessTokenFailure
import app.error.SsoSessionFailure.ApiRequestFailure
import app.error.SsoSessionFailure.IpLockRequestFailure
import app.error.SsoSessionFailure.NetworkRequestFailure
import app.model2.Result
import app.model2.Result.Failure
import app.model2.Result.Success
import com.calralix.nifapp.android.data.remote.models.SsoSession
import app.model2.UserToken
import retrofit2.HttpException
import java.io.IOException

/**
 * Creates and refreshes SSO sessions; every failure is wrapped in SsoSessionFailure instead of
 * being thrown.
 */
class SsoSessionDataSourceRemoteImpl(private val api: AuthApi) : SsoSessionDataSource {

    suspend fun createSsoSession(userToken: UserToken): Result<SsoSession, SsoSessionFailure> =
        try {
            api.createSsoSession(userToken.bearerHeader()).let {
                // Builds a new SsoSession from the response; the caller's object is never changed.
                Success(SsoSession(sessionId = it.item.sessionId, token = it.item.token))
            }
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    Failure(NetworkRequestFailure(message = e.message, cause = e))
                }

                is HttpException -> {
                    val errorCode = e.code()
                    val errorMessage = e.message()

                    when (errorCode) {
                        // Both 400 and 401 are treated as a bad access token, so either should
                        // lead to re-authentication, not a retry.
                        400, 401 ->
                            Failure(AccessTokenFailure(message = errorMessage, cause = e))
                        403 -> Failure(IpLockRequestFailure(message = errorMessage, cause = e))

                        else -> Failure(ApiRequestFailure(message = errorMessage, cause = e))
                    }
                }

                else -> {
                    Failure(ApiRequestFailure(message = e.message, cause = e))
                }
            }
        }

    /**
     * Refreshing is a GET on the existing sessionId; the returned session, whose id or token may
     * differ, replaces the old one.
     */
    suspend fun refreshSsoSession(userToken: UserToken, ssoSession: SsoSession): Result<SsoSession, SsoSessionFailure> =
        try {
            api.getSsoSession(userToken.bearerHeader(), ssoSession.sessionId).let {
                Success(SsoSession(sessionId = it.item.sessionId, token = it.item.token))
            }
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    Failure(NetworkRequestFailure(message = e.message, cause = e))
                }

                is HttpException -> {
                    val errorCode = e.code()
                    val errorMessage = e.message()

                    when (errorCode) {
                        // Same status mapping as createSsoSession; changing one without the other
                        // makes the two paths report the same failure differently.
                        400, 401 ->
                            Failure(AccessTokenFailure(message = errorMessage, cause = e))
                        403 -> Failure(IpLockRequestFailure(message = errorMessage , cause = e))

                        else -> Failure(ApiRequestFailure(message= errorMessage, cause = e))
                    }

                }

                else -> {
                    Failure(ApiRequestFailure(message = e.message, cause = e))
                }
            }
        }

}
