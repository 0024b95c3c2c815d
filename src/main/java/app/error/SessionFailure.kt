package app.error

import java.io.IOException

/**
 * Closed set; NetworkError narrows cause to IOException, ApiError accepts any Exception.
 */
sealed class SessionFailure : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : SessionFailure()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : SessionFailure()
}
