package app.repository

import app.model.LoadState
import app.model.UpdateTime
import kotlinx.coroutines.flow.StateFlow
import java.time.OffsetDateTime

/**
 * The state is Empty until a time is saved. setUpdateTime records the last time the home data was
 * updated.
 */
interface UpdateTimeRepository {
    val state: StateFlow<LoadState<UpdateTime>>
    /**
     * Returns nothing and cannot report failure; the saved time shows up through state.
     */
    suspend fun setUpdateTime(time: OffsetDateTime)
}
