/*
 * Keeps the last update time as an observable load state, exposed read-only through state; only
 * setUpdateTime writes it.
 */
package app.repository

import app.model.LoadState
import app.model.UpdateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UpdateTimeRepositoryImpl : UpdateTimeRepository {

    override val state: StateFlow<LoadState<UpdateTime>>
        get() = updateTimeStateFlow

    /**
     * From Empty, the state passes briefly through Loading before Exists; otherwise the new time
     * simply replaces the stored one, so the latest call always wins.
     */
    override suspend fun setUpdateTime(time: OffsetDateTime) {
        when (updateTimeState.value) {
            is LoadState.Empty -> {
                updateTimeState.value = LoadState.Loading
                updateTimeState.value = LoadState.Exists(
                    value = UpdateTime(
                        value = time
                    )
                )
            }
            else -> {
                updateTimeState.value = LoadState.Exists(
                    value = UpdateTime(
                        value = time
                    )
                )
            }
        }
    }

    /**
     * Starts Empty until the first setUpdateTime call.
     */
    private val updateTimeState = MutableStateFlow<LoadState<UpdateTime>>(LoadState.Empty)
    private val updateTimeStateFlow: StateFlow<LoadState<UpdateTime>> = updateTimeState
}
