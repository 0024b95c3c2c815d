package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Each subtype passes a fixed errorType string; LoginNetworkError and LoginApiError share these
 * strings with RevokeTokenError, so errorType alone does not tell which hierarchy an error came from.
 */
sealed class OtpLoginError(val errorType: String) : Failure {

    /**
     * Catch-all with errorType ApiError; any Exception may be the cause.
     */
    data class LoginApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : OtpLoginError("ApiError")

    /**
     * The cause is limited to IOException, so HTTP status failures never arrive here.
     */
    data class LoginNetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : OtpLoginError("NetworkError")

    // 資格情報が間違っています。
    data class LoginInputIncorrectError(
        override val message: String?,
        override val cause: HttpException?,
    ) : OtpLoginError("InputIncorrectError")

    // IP ロック中のエラー
    data class LoginIpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : OtpLoginError("IpLockError")

    /**
     * Message and cause have defaults, so this can be built with no arguments when the ID fails
     * the local format check.
     */
    data class LoginNoIdError(
        override val message: String? = "Invalid ID format",
        override val cause: Exception? = null,
    ) : OtpLoginError("NoIDError")

    /**
     * Message and cause have defaults, so this can be built with no arguments when the one-time
     * password fails the local format check.
     */
    data class LoginNoOtpError(
        override val message: String? = "Invalid Otp Password format",
        override val cause: Exception? = null,
    ) : OtpLoginError("NoOtpError")

    /**
     * Only the message has a default; a HttpException or null must still be passed for cause.
     */
    data class LoginNoLicenseUnknownError(
        override val message: String? = "Service not available due to lack of other license.",
        override val cause: HttpException?,
    ) : OtpLoginError("NoLicenseUnknownError")
}
