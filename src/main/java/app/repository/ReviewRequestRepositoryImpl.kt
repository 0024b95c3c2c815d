package app.repository

import app.entity.ReviewRequest
import app.error.InternalFailure
import app.model2.LastRequestReview
import app.model2.Result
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
     * Collected eagerly in the repository scope, so the value tracks the table even with no
     * subscribers.
     */
    override val lastRequestReview: StateFlow<LastRequestReview?> =
        store.dao.lastRequestReviewFlow().map { request ->
            request?.let {
                LastRequestReview(
                    displayedAt = it.displayedAt, feedbackCanceled = it.feedbackCanceled
                )
            }
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            // The initial value is read synchronously from the database on the IO dispatcher.
            initialValue = runBlocking(EmptyCoroutineContext) {
                withContext(Dispatchers.IO) {
                    store.dao.lastRequestReview()?.let {
                        LastRequestReview(
                            displayedAt = it.displayedAt, feedbackCanceled = it.feedbackCanceled
                        )
                    }
                }
            }
        )

    override val requestReviewCount: StateFlow<Int> =
        store.dao.requestReviewCountFlow().stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = runBlocking(EmptyCoroutineContext) {
                withContext(Dispatchers.IO) {
                    store.dao.requestReviewCount()
                }
            }
        )

    override suspend fun save(lastFeedback: OffsetDateTime, canceled: Boolean): Result<Unit, InternalFailure> {
        // Runs on the repository scope's context, so the insert uses its dispatcher rather than
        // the caller's.
        return withContext(scope.coroutineContext) {
            try {
                val request = ReviewRequest(
                    displayedAt = lastFeedback,
                    feedbackCanceled = canceled
                )
                // Every call adds a row; the count flow therefore grows by one for each save.
                store.dao.insert(request)

                Result.Success(Unit)

            } catch (e: Exception) {
                Result.Failure(
                    InternalFailure.InternalRequestError(e.message, e)
                )
            }
        }
    }


}
