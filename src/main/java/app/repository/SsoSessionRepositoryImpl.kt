package app.repository

import app.error.SsoSessionFailure
import app.error.TokenRefreshFailure
import app.model.Result
import app.model.SsoSession
import app.model.isSuccess
import app.model.onSuccess
import app.model.UserToken
import app.remote.SsoSessionDataSourceRemoteImpl
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SsoSessionRepositoryImpl(
    private val api: SsoSessionDataSourceRemoteImpl,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope,
): SsoSessionRepository {
    /**
     * In-memory only, so a new instance always starts without a session.
     */
    private var cachedSession: SsoSession? = null

    private suspend fun createSsoSession(
        userToken: UserToken
    ): Result<SsoSession, SsoSessionFailure> {
        return api.createSsoSession(userToken)
            .onSuccess {
                cachedSession = it
            }
    }

    private suspend fun refreshSsoSession(
        userToken: UserToken,
        ssoSession: SsoSession
    ): Result<SsoSession, SsoSessionFailure> {
        return api.refreshSsoSession(userToken, ssoSession)
            .onSuccess {
                cachedSession = it
            }
    }

    override suspend fun getSsoSession(
        ignoreSsoSessionCache: Boolean,
        forceCreateSsoSession: Boolean,
    ): Result<SsoSession, SsoSessionFailure> = getSsoSession(ignoreSsoSessionCache, forceCreateSsoSession, retry = true)

    /**
     * Runs in the injected scope; a successful refresh or create replaces the cached session. With
     * retry, a rejected access token is refreshed and the lookup runs once more, without retry.
     */
    private suspend fun getSsoSession(
        ignoreSsoSessionCache: Boolean,
        forceCreateSsoSession: Boolean,
        retry: Boolean,
    ): Result<SsoSession, SsoSessionFailure> = scope.async {

        // If the session is still valid return current one.
        val ssoSession = cachedSession
        // The cache is used only when the session has not expired and neither flag asks to bypass
        // it.
        if (
            ssoSession != null &&
            !ssoSession.expiresAt.isBefore(OffsetDateTime.now()) &&
            !forceCreateSsoSession &&
            !ignoreSsoSessionCache
        ) {
            return@async Result.Success(ssoSession)
        }

        // Ok if the session is valid we make a refresh.
        val token = tokenRepository.getTokenState().value
            ?: return@async Result.Failure(SsoSessionFailure.AccessTokenFailure("UserToken is null"))

        // if ssoSession is still there, we can refresh.
        val result = if (ssoSession != null &&
            !ssoSession.expiresAt.isBefore(OffsetDateTime.now()) &&
            !forceCreateSsoSession) {
            // An unexpired session is refreshed even when ignoreSsoSessionCache is set;
            // forceCreateSsoSession always creates a new one.
            refreshSsoSession(userToken = token, ssoSession = ssoSession)
        } else {
            // We don't have any sso session. We need to create a new one.
            createSsoSession(userToken = token)
        }

        if (result.isSuccess()) return@async result

        // Only an access token failure triggers a token refresh; any other failure is returned as
        // is.
        if (result.error is SsoSessionFailure.AccessTokenFailure && retry) {

            // On success the whole lookup restarts once; a new token that is also rejected is
            // returned as that failure.
            val refreshResult = tokenRepository.refresh()
            if (refreshResult.isSuccess()) {
                //If the token is fixed we can resume getSsoSession call.
                return@async getSsoSession(ignoreSsoSessionCache, forceCreateSsoSession, retry = false)
            }
            // Something went wrong in the refresh process.
            return@async when (val error = refreshResult.error) {
                is TokenRefreshFailure.LogoutFailure -> Result.Failure(
                    SsoSessionFailure.AccessTokenFailure(
                        message = error.message,
                        cause = error.cause
                    )
                )
                is TokenRefreshFailure.SessionApiFailure -> Result.Failure(
                    SsoSessionFailure.AccessTokenFailure(
                        message = error.message,
                        cause = error.cause
                    )
                )
                is TokenRefreshFailure.SessionIpLockFailure -> Result.Failure(
                    SsoSessionFailure.AccessTokenFailure(
                        message = error.message,
                        cause = error.cause
                    )
                )
                is TokenRefreshFailure.SessionNetworkFailure -> Result.Failure(
                    SsoSessionFailure.AccessTokenFailure(
                        message = error.message,
                        cause = error.cause
                    )
                )
                is TokenRefreshFailure.SessionInternalFailure -> Result.Failure(
                    SsoSessionFailure.AccessTokenFailure(
                        message = error.message,
                        cause = error.cause
                    )
                )
            }
        }
        // Reached for an access token failure only after the retry.
        return@async result
    }.await()

    /**
     * Forgets the cached session, so the next call creates or refreshes one.
     */
    override fun reset() {
        cachedSession = null
    }
}
