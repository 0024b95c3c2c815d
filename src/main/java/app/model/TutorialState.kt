package app.model

/**
 * Whether the first-start tutorial has been completed.
 */
data class TutorialState(
    val completed: Boolean,
)
