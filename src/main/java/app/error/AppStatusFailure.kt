/*
 * Closed set of app status failures: NetworkError narrows its cause to IOException, and ApiError
 * accepts any Exception.
 */
package app.error

import java.io.IOException

sealed class AppStatusFailure : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : AppStatusFailure()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : AppStatusFailure()
}
