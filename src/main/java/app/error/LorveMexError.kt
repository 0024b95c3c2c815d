package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Data-usage (LorveMex) failures; kind holds the case name for logging.
 */
sealed class LorveMexError(val kind: String) : Failure {

    /**
     * The remote source passes only the message, so cause defaults to null.
     */
    data class NetworkError(
        override val message: String?,
        override val cause: IOException? = null,
    ) : LorveMexError("NetworkError")

    /**
     * Unlike NetworkError, both message and cause must be passed; neither has a default.
     */
    data class AccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : LorveMexError("AccessTokenError")

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : LorveMexError("IpLockError")

    /**
     * Catch-all case; the cause may be any Exception, including an HttpException.
     */
    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : LorveMexError("ApiError")
}
