package app.repository

import app.model2.LoadState
import app.model2.UpdateTime
import kotlinx.coroutines.flow.StateFlow
import java.time.OffsetDateTime

/**
 * The state is Empty until a time is saved. saveLastShown records the last time the home data was
 * updated.
 */
interface TutorialTimestampStore {
    val state: StateFlow<LoadState<UpdateTime>>
    suspend fun saveLastShown(value: OffsetDateTime)
}
