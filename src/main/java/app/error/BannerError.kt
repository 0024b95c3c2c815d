/*
 * Closed set of banner failures, so a `when` over them needs no else branch; NetworkError narrows
 * its cause to IOException.
 */
package app.error

import java.io.IOException

sealed class BannerError : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : BannerError()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : BannerError()
}
