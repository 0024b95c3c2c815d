package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * This hierarchy carries no errorType string, unlike OtpLoginError and RevokeTokenError.
 */
sealed class TokenError : Failure {

    data class TokenApiError(
        override val message: String?,
        override val cause: Exception?
    ) : TokenError()

    data class TokenNetworkError(
        override val message: String?,
        override val cause: IOException?
    ) : TokenError()

    data class TokenIpLockError(
        override val message: String?,
        override val cause: HttpException?
    ) : TokenError()

    data class TokenAccessTokenError(
        override val message: String?,
        override val cause: Exception?
    ) : TokenError() {
        /**
         * The no-argument form fixes the message and leaves cause null.
         */
        constructor() : this("UserToken is null.", null)
    }
}
