/*
 * Keeps review-request history in ReviewRequestStore and exposes it as two state flows, shared
 * eagerly in the given scope. Each flow is seeded by a blocking read at construction, so its first
 * value matches the database. save inserts a new entry, and the store's observe flows then push
 * the new latest entry and count to collectors. The canceled flag is stored as isAccepted and read
 * back as feedbackCanceled, so it round-trips unchanged.
 */
package app.repository

import app.entity.ReviewRequestEntry
import app.error.InternalErrorBase
import app.model.LastRequestReview
import app.model.Result
import app.storage.ReviewRequestStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime
import kotlin.coroutines.EmptyCoroutineContext

class ReviewRequestRepositoryImpl(
    private val store: ReviewRequestStore, private val scope: CoroutineScope
) : ReviewRequestRepository {

    /**
     * Null until the store holds any entry; otherwise mirrors the entry the store reports as
     * latest.
     */
    override val lastRequestReview: StateFlow<LastRequestReview?> =
        store.observeLatestReviewRequest().map { request ->
            request?.let {
                LastRequestReview(
                    displayedAt = it.requestedAt, feedbackCanceled = it.isAccepted
                )
            }
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            // The initial value is read synchronously from the database on the IO dispatcher.
            initialValue = runBlocking(EmptyCoroutineContext) {
                withContext(Dispatchers.IO) {
                    store.getLatestReviewRequest()?.let {
                        LastRequestReview(
                            displayedAt = it.requestedAt, feedbackCanceled = it.isAccepted
                        )
                    }
                }
            }
        )

    override val requestReviewCount: StateFlow<Int> =
        store.observeAcceptedCount().stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = runBlocking(EmptyCoroutineContext) {
                withContext(Dispatchers.IO) {
                    store.getAcceptedCount()
                }
            }
        )

    override suspend fun save(lastFeedback: OffsetDateTime, canceled: Boolean): Result<Unit, InternalErrorBase> {
        // Runs the insert in the repository scope's context rather than in the caller's.
        return withContext(scope.coroutineContext) {
            try {
                val request = ReviewRequestEntry(
                    id = 0,
                    requestedAt = lastFeedback,
                    isAccepted = canceled
                )
                // Every call adds a row; the count flow grows by one for each accepted save.
                store.insertReviewRequest(request)

                Result.Success(Unit)

            } catch (e: Exception) {
                Result.Failure(
                    InternalErrorBase.InternalErrorWithCause(e.message, e)
                )
            }
        }
    }


}
