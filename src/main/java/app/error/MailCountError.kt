/*
 * Sealed failure types for a mail count request, each holding a message and a cause that narrows
 * to IOException for the network case and HttpException for the IP lock case.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * This hierarchy carries no errorType string, unlike OtpLoginError and RevokeTokenError.
 */
sealed class MailCountError : Failure {

    data class TokenApiError(
        override val message: String?,
        override val cause: Exception?
    ) : MailCountError()

    data class TokenNetworkError(
        override val message: String?,
        override val cause: IOException?
    ) : MailCountError()

    data class TokenIpLockError(
        override val message: String?,
        override val cause: HttpException?
    ) : MailCountError()

    data class TokenAccessTokenError(
        override val message: String?,
        override val cause: Exception?
    ) : MailCountError() {
        /**
         * The no-argument form reports a missing user token with no cause.
         */
        constructor() : this("UserToken is null.", null)
    }
}
