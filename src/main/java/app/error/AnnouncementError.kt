/*
 * Models announcement failures as a closed set of cases, each passing a kind string to the base
 * constructor; only InternalError leaves kind null.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

sealed class AnnouncementError(val kind: String?) : Failure {
    data class NetworkError(override val message: String?, override val cause: IOException?) : AnnouncementError("NetworkError")
    /**
     * The primary constructor is private, so callers must supply an HttpException, which is
     * widened to Exception to fill cause.
     */
    data class IpLockError private constructor(override val message: String?, override val cause: Exception?) : AnnouncementError("IpLockError") {
        constructor(message: String?, cause: HttpException?) : this(message, cause as Exception?)
    }
    data class ApiError(override val message: String?, override val cause: Exception?) : AnnouncementError("ApiError")
    data class AccessTokenError(override val message: String?, override val cause: Exception?) : AnnouncementError("AccessTokenError") {
        /**
         * No-argument form for a missing token, with a fixed message and a null cause.
         */
        constructor() : this("UserToken is null.", null)
    }
    /**
     * A single shared instance; equals matches any InternalError and hashCode is always 0.
     */
    object InternalError : AnnouncementError(null) {
        override val message: String?
            get() = null
        override val cause: Exception?
            get() = null
        override fun equals(other: Any?): Boolean {
            return other is InternalError
        }
        override fun hashCode(): Int {
            return 0
        }
        override fun toString(): String {
            return "InternalError(message=null, cause=null)"
        }
    }
}
