/*
 * Represents user identity failures as a closed set of cases. Each toString prints an
 * Error-suffixed label instead of the class name, so NetworkFailure renders as
 * NetworkError(message=..., cause=...).
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

sealed class UserIdentityFailure: Failure {
    data class NetworkFailure(override val message: String?, override val cause: IOException?) : UserIdentityFailure() {
        override fun toString(): String = "NetworkError(message=$message, cause=$cause)"
    }

    /**
     * This is a plain class so the constructor takes only an HttpException while exposing cause as
     * Exception. Equality is written by hand and compares message and cause.
     */
    class IpLockFailure(override val message: String?, cause: HttpException?) : UserIdentityFailure() {
        override val cause: Exception? = cause

        override fun equals(other: Any?): Boolean =
            this === other || other is IpLockFailure && message == other.message && cause == other.cause

        /**
         * Hash is message hash times 31 plus cause hash, with null counting as 0, so equal
         * instances hash alike.
         */
        override fun hashCode(): Int = (message?.hashCode() ?: 0) * 31 + (cause?.hashCode() ?: 0)

        override fun toString(): String = "IpLockError(message=$message, cause=$cause)"
    }

    data class ApiFailure(override val message: String?, override val cause: Exception?) : UserIdentityFailure() {
        override fun toString(): String = "ApiError(message=$message, cause=$cause)"
    }

    data class AccessTokenFailure(override val message: String?, override val cause: Exception?) : UserIdentityFailure() {
        override fun toString(): String = "AccessTokenError(message=$message, cause=$cause)"
    }

    data class InternalFailure(override val message: String?, override val cause: Exception?) : UserIdentityFailure() {
        override fun toString(): String = "InternalError(message=$message, cause=$cause)"
    }

    data class MaintenanceFailure(override val message: String?, override val cause: Exception?) : UserIdentityFailure() {
        override fun toString(): String = "MaintenanceError(message=$message, cause=$cause)"
    }
}
