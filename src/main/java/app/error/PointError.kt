package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Point failures; code holds the case name for logging, and only this hierarchy has a
 * maintenance case.
 */
sealed class PointError(val code: String) : Failure {

    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : PointError("NetworkError")

    /**
     * Both fields must be passed; no default message exists for a missing token.
     */
    data class AccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : PointError("AccessTokenError")

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : PointError("IpLockError")

    /**
     * Catch-all case with code ApiError. The cause may be any Exception, so code alone does not
     * give the HTTP status.
     */
    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : PointError("ApiError")

    /**
     * A 503 from the point API.
     */
    data class MaintenanceError(
        override val message: String?,
        override val cause: HttpException?,
    ) : PointError("MaintenanceError")
}
