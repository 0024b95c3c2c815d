package app.repository

import app.error.ServerFailure
import app.model2.EmergencyNotification
import app.model2.LoadState
import app.model2.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface AppEmergencyNotificationRepository {
    suspend fun fetch(): Result<Unit, ServerFailure>

    /**
     * The flow is mutable, so callers can also write the load state.
     */
    fun getStateFlow(): MutableStateFlow<LoadState<List<EmergencyNotification>>>

}
