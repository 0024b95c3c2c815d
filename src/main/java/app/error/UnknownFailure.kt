/*
 * One-case sealed family whose fields both default to null, which allows `UnknownError()`.
 */
package app.error

sealed class UnknownFailure : Failure {
    data class UnknownError(
        override val message: String? = null,
        override val cause: Exception? = null
    ) : UnknownFailure()
}
