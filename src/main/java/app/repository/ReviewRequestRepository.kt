/*
 * Declares state flows for the latest review request and a request count, plus a save that reports
 * failures as InternalErrorBase results.
 */
package app.repository

import app.error.InternalErrorBase
import app.model.LastRequestReview
import app.model.Result
import kotlinx.coroutines.flow.StateFlow
import java.time.OffsetDateTime

interface ReviewRequestRepository {
    val lastRequestReview: StateFlow<LastRequestReview?>
    val requestReviewCount: StateFlow<Int>

    suspend fun save(lastFeedback: OffsetDateTime, canceled: Boolean): Result<Unit, InternalErrorBase>
}
