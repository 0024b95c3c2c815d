/*
 * A sealed Failure type whose four data-class cases carry only the overridden message and cause,
 * with no name field to log. A when over them needs no else branch, and only the IP-lock case
 * holds an HttpException cause.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Open-status individual message failures; callers tell the cases apart by type alone.
 */
sealed class OpenStatusIndividualMessageError : Failure {

    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : OpenStatusIndividualMessageError()

    data class AccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : OpenStatusIndividualMessageError()

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : OpenStatusIndividualMessageError()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : OpenStatusIndividualMessageError()
}
