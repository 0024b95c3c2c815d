/*
 * Emergency notification failures, and unlike IOException-only variants elsewhere, this
 * NetworkError accepts any Exception as its cause.
 */
package app.error

sealed class EmergencyNotificationError : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: Exception?
    ) : EmergencyNotificationError()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?
    ) : EmergencyNotificationError()
}
