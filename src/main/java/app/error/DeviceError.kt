/*
 * Device failures: six cases with the same two-field shape that differ only by type, and each
 * defaults both fields to null.
 */
package app.error

/**
 * Because every field has a default, any case can be built with no arguments, as in `ApiError()`.
 */
sealed class DeviceError : Failure {
    data class NetworkError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : DeviceError()

    /**
     * Unlike BillingError.IpLockError, this case takes any Exception as its cause, not only an
     * HttpException.
     */
    data class IpLockError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : DeviceError()

    data class AccessTokenError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : DeviceError()

    data class ApiError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : DeviceError()

    data class ParameterError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : DeviceError()

    data class InternalError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : DeviceError()
}
