package app.error

/**
 * Both cases accept any Exception as cause, including non-IO ones.
 */
sealed class ServerFailure : Failure {
    data class NetworkError(
        override val message: String?,
        override val cause: Exception?
    ) : ServerFailure()

    data class ApiError(
        override val message: String?,
        override val cause: Exception?
    ) : ServerFailure()
}
