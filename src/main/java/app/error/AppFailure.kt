package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * SMS-code request failures; errorName holds the case name for logging.
 */
sealed class AppFailure(val errorName: String) : Failure {

    data class NetworkFailure(
        override val message: String?,
        override val cause: IOException?,
    ) : AppFailure("NetworkError")

    /**
     * A 400 with error body code 400004.
     */
    data class ParameterFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : AppFailure("ParameterError")

    /**
     * Any other 400, including one whose body can't be read.
     */
    data class InvalidParameterFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : AppFailure("InvalidParameterError")

    /**
     * A 429: too many codes requested.
     */
    data class SendLimitFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : AppFailure("SendLimitError")

    // IP ロック中のエラー
    data class IpLockFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : AppFailure("IpLockError")

    data class ApiFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : AppFailure("ApiError")

    /**
     * Message and cause have defaults, so this can be built with no arguments for an empty ID.
     */
    data class NoIdFailure(
        override val message: String? = "Invalid ID format",
        override val cause: Exception? = null,
    ) : AppFailure("NoIDError")
}
