package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Data-usage (LorveMex) failures; kind holds the case name for logging.
 */
sealed class AuthError(val kind: String) : Failure {

    /**
     * The remote source passes only the message, so cause defaults to null.
     */
    data class NetworkError(
        override val message: String?,
        override val cause: IOException? = null,
    ) : AuthError("NetworkError")

    data class AccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : AuthError("AccessTokenError")

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : AuthError("IpLockError")

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : AuthError("ApiError")
}
