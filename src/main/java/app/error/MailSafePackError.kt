/*
 * Sealed failure types for a mail safe pack session, with the same four cases as MailCountError;
 * network and IP lock causes narrow to IOException and HttpException.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

sealed class MailSafePackError : Failure {

    data class SessionApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : MailSafePackError()

    data class SessionNetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : MailSafePackError()

    /**
     * Has no no-argument constructor, so callers always pass a message and a cause.
     */
    data class SessionAccessTokenError(
        override val message: String?,
        override val cause: Exception?,
    ) : MailSafePackError()

    // IP ロック中のエラー
    data class SessionIpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : MailSafePackError()
}
