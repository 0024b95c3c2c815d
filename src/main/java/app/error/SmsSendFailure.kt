package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * SMS-code request failures; errorName holds the case name for logging.
 */
sealed class SmsSendFailure(val errorName: String) : Failure {

    /**
     * errorName is NetworkError rather than the class name NetworkFailure, so logged strings match
     * those of the Error hierarchies.
     */
    data class NetworkFailure(
        override val message: String?,
        override val cause: IOException?,
    ) : SmsSendFailure("NetworkError")

    /**
     * A 400 with error body code 400004.
     */
    data class ParameterFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : SmsSendFailure("ParameterError")

    /**
     * Any other 400, including one whose body can't be read.
     */
    data class InvalidParameterFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : SmsSendFailure("InvalidParameterError")

    /**
     * A 429: too many codes requested.
     */
    data class SendLimitFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : SmsSendFailure("SendLimitError")

    // IP ロック中のエラー
    data class IpLockFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : SmsSendFailure("IpLockError")

    /**
     * Catch-all with errorName ApiError. Any Exception may be the cause, unlike the 400 and 429
     * cases, which take only HttpException.
     */
    data class ApiFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : SmsSendFailure("ApiError")

    /**
     * Message and cause have defaults, so this can be built with no arguments for an empty ID.
     */
    data class NoIdFailure(
        override val message: String? = "Invalid ID format",
        override val cause: Exception? = null,
    ) : SmsSendFailure("NoIDError")
}
