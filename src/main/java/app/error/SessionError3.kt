package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Open-follow-URL failures; callers tell the cases apart by type alone.
 */
sealed class SessionError3 : Failure {

    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : SessionError3()

    data class AccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : SessionError3()

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : SessionError3()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : SessionError3()
}
