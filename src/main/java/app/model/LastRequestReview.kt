package app.model

import java.time.OffsetDateTime

/**
 * The last stored review request: when it was shown and the flag saved with it.
 */
data class LastRequestReview(
    val displayedAt: OffsetDateTime,
    val feedbackCanceled: Boolean,
)
