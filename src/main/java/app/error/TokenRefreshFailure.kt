package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Token-refresh failures; callers tell the cases apart by type alone.
 */
sealed class TokenRefreshFailure : Failure {

    data class SessionNetworkFailure(
        override val message: String?,
        override val cause: IOException?,
    ) : TokenRefreshFailure()

    /**
     * The session can't be renewed; cause defaults to null for the no-token case.
     */
    data class LogoutFailure(
        override val message: String?,
        override val cause: HttpException? = null,
    ) : TokenRefreshFailure()

    // IP ロック中のエラー
    data class SessionIpLockFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : TokenRefreshFailure()

    /**
     * Catch-all for the refresh request; any Exception may be the cause.
     */
    data class SessionApiFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : TokenRefreshFailure()

    /**
     * This is a separate type from SessionApiFailure with the same fields, so the two can be
     * handled differently by type.
     */
    data class SessionInternalFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : TokenRefreshFailure()
}
