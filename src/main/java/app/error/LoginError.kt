package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Password-login failures; detail holds the case name, as errorType does in OtpLoginError.
 */
sealed class LoginError(val detail: String) : Failure {

    /**
     * Built with no arguments when the ID field is empty.
     */
    data class NoIDError(
        override val message: String? = "Invalid ID format",
        override val cause: Exception? = null,
    ) : LoginError("NoIDError")

    /**
     * Built with no arguments when the password field is empty.
     */
    data class NoPWError(
        override val message: String? = "Invalid Password format",
        override val cause: Exception? = null,
    ) : LoginError("NoPWError")

    // 資格情報が間違っています。
    data class InputIncorrectError(
        override val message: String?,
        override val cause: HttpException?,
    ) : LoginError("InputIncorrectError")

    // IP ロック中のエラー
    data class IpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : LoginError("IpLockError")

    /**
     * Error body code 401006; only the cause is passed.
     */
    data class NoLicensePleasyError(
        override val message: String? = "Service not available due to lack of Pleasy license.",
        override val cause: HttpException?,
    ) : LoginError("NoLicensePleasyError")

    /**
     * Error body code 401007; only the cause is passed.
     */
    data class NoLicenseCorporationError(
        override val message: String? = "Service not available due to lack of corporation license.",
        override val cause: HttpException?,
    ) : LoginError("NoLicenseCorporationError")

    /**
     * Any other or unreadable 401 body code; only the cause is passed.
     */
    data class NoLicenseUnknownError(
        override val message: String? = "Service not available due to lack of other license.",
        override val cause: HttpException?,
    ) : LoginError("NoLicenseUnknownError")

    /**
     * Error body code 401012, a cancelled account; only the cause is passed.
     */
    data class UnsubscribeUserLoginError(
        override val message: String? = "Unsubscribed user.",
        override val cause: HttpException?,
    ) : LoginError("UnsubscribeUserLoginError")

    /**
     * Transport failure with detail NetworkError. The cause is limited to IOException, so an HTTP
     * error status never arrives through this case; those go to the typed 401 cases or to
     * ApiError.
     */
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : LoginError("NetworkError")

    /**
     * Catch-all with detail ApiError, and any Exception may be the cause. The detail strings
     * repeat those of other hierarchies, so detail alone doesn't tell whether an error came from
     * password login.
     */
    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : LoginError("ApiError")
}
