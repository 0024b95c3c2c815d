package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * SSO-session failures; name holds the case name for logging.
 */
sealed class SsoSessionFailure(val name: String) : Failure {

    /**
     * name is NetworkError rather than the class name, matching the strings of the other
     * hierarchies.
     */
    data class NetworkRequestFailure(
        override val message: String?,
        override val cause: IOException?,
    ) : SsoSessionFailure("NetworkError")

    /**
     * Cause defaults to null, so the no-token case can pass only a message.
     */
    data class AccessTokenFailure(
        override val message: String?,
        override val cause: Exception? = null,
    ) : SsoSessionFailure("AccessTokenError")

    // IP ロック中のエラー
    data class IpLockRequestFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : SsoSessionFailure("IpLockError")

    /**
     * Catch-all; both fields must be passed, and the cause may be any Exception.
     */
    data class ApiRequestFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : SsoSessionFailure("ApiError")
}
