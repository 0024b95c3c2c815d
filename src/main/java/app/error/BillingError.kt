/*
 * Billing failures, each of which passes a fixed kind string to the base class that matches its
 * own class name.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Only the subclasses set kind, so callers can read it without a type check.
 */
sealed class BillingError(val kind: String) : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?
    ) : BillingError("NetworkError")

    /**
     * Its defaults let it be built with no arguments, which gives a fixed message about a null
     * user token.
     */
    data class AccessTokenError(
        override val message: String? = "UserToken is null.",
        override val cause: Exception? = null
    ) : BillingError("AccessTokenError")

    /**
     * This is the only case that requires a Retrofit HttpException as its cause.
     */
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?
    ) : BillingError("IpLockError")

    data class ApiError(
        override val message: String?,
        override val cause: Exception?
    ) : BillingError("ApiError")
}
