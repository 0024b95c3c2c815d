/*
 * Reads and observes the accepted count and the latest review request, and inserts requests;
 * StorageModule serves the review DAO as this store.
 */
package app.storage

import app.entity.ReviewRequestEntry
import kotlinx.coroutines.flow.Flow

interface ReviewRequestStore {
    fun getAcceptedCount(): Int

    fun getLatestReviewRequest(): ReviewRequestEntry?

    fun insertReviewRequest(reviewRequest: ReviewRequestEntry)

    fun observeAcceptedCount(): Flow<Int>

    fun observeLatestReviewRequest(): Flow<ReviewRequestEntry?>
}
