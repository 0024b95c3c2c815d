/*
 * Root for internal failures, all sharing the fixed kind InternalError, with one case carrying
 * message and cause.
 */
package app.error

sealed class InternalErrorBase: Failure {
    val kind: String = "InternalError"

    data class InternalErrorWithCause(override val message: String?, override val cause: Exception?) : InternalErrorBase() {
        override fun toString(): String = "InternalError(message=$message, cause=$cause)"
    }
}
