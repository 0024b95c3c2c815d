package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * SSO-session failures; name holds the case name for logging.
 */
sealed class RequestFailure2(val name: String) : Failure {

    data class NetworkRequestFailure(
        override val message: String?,
        override val cause: IOException?,
    ) : RequestFailure2("NetworkError")

    /**
     * Cause defaults to null, so the no-token case can pass only a message.
     */
    data class AccessTokenFailure(
        override val message: String?,
        override val cause: Exception? = null,
    ) : RequestFailure2("AccessTokenError")

    // IP ロック中のエラー
    data class IpLockRequestFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : RequestFailure2("IpLockError")

    data class ApiRequestFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : RequestFailure2("ApiError")
}
