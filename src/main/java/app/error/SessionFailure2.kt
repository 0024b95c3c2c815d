package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Token-refresh failures; callers tell the cases apart by type alone.
 */
sealed class SessionFailure2 : Failure {

    data class SessionNetworkFailure(
        override val message: String?,
        override val cause: IOException?,
    ) : SessionFailure2()

    /**
     * The session can't be renewed; cause defaults to null for the no-token case.
     */
    data class LogoutFailure(
        override val message: String?,
        override val cause: HttpException? = null,
    ) : SessionFailure2()

    // IP ロック中のエラー
    data class SessionIpLockFailure(
        override val message: String?,
        override val cause: HttpException?,
    ) : SessionFailure2()

    data class SessionApiFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : SessionFailure2()

    data class SessionInternalFailure(
        override val message: String?,
        override val cause: Exception?,
    ) : SessionFailure2()
}
