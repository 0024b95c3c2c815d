/*
 * Contract for a cached emergency-notification list: refetch loads it, deleteCache clears it, and
 * getState exposes the mutable state flow that callers observe.
 */
package app.repository

import app.error.EmergencyNotificationError
import app.model.EmergencyNotification
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface NiftopEmergencyNotificationRepository {
    suspend fun refetch(): Result<Unit, EmergencyNotificationError>

    suspend fun deleteCache(): Result<Unit, EmergencyNotificationError>

    fun getState(): MutableStateFlow<LoadState<List<EmergencyNotification>>>
}
