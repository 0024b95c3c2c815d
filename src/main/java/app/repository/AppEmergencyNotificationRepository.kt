package app.repository

import app.error.ServerFailure
import app.model.EmergencyNotification
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface AppEmergencyNotificationRepository {
    suspend fun fetch(): Result<Unit, ServerFailure>

    /**
     * The flow is mutable, so callers can also write the load state.
     */
    fun getStateFlow(): MutableStateFlow<LoadState<List<EmergencyNotification>>>

}
