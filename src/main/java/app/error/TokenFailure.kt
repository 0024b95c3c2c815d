package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * kind repeats the subclass name as a plain string for each case.
 */
sealed class TokenFailure(val kind: String) : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?
    ) : TokenFailure("NetworkError")

    /**
     * Defaults describe a missing user token with no underlying exception.
     */
    data class AccessTokenError(
        override val message: String? = "UserToken is null.",
        override val cause: Exception? = null
    ) : TokenFailure("AccessTokenError")

    /**
     * Cause must be an HttpException or null, unlike the other cases.
     */
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?
    ) : TokenFailure("IpLockError")

    data class ApiError(
        override val message: String?,
        override val cause: Exception?
    ) : TokenFailure("ApiError")
}
