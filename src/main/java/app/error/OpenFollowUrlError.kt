/*
 * A sealed Failure type with four data-class cases, each overriding message and cause. The cause
 * type narrows per case: IOException for network, HttpException for the IP lock and Exception
 * otherwise. A when over the cases therefore needs no else branch.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Open-follow-URL failures; callers tell the cases apart by type alone.
 */
sealed class OpenFollowUrlError : Failure {

    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : OpenFollowUrlError()

    data class AccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : OpenFollowUrlError()

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : OpenFollowUrlError()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : OpenFollowUrlError()
}
