/*
 * Feature failures; as data classes, two errors with an equal message and cause compare equal.
 */
package app.error

import java.io.IOException

sealed class FeatureError : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?
    ) : FeatureError()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?
    ) : FeatureError()
}
