package app.error

/**
 * Local storage failures; the only case is a failed tutorial-state write.
 */
sealed class TutorialStateFailure : Failure {

    /**
     * Built from the caught exception alone; the message is the exception's own message.
     */
    data class TutorialStateWriteFailure(
        override val cause: Exception?,
    ) : TutorialStateFailure() {
        /**
         * Read on each access, so it follows the cause, and it is null when the cause is null or
         * has no message.
         */
        override val message: String?
            get() = cause?.message
    }
}
