/*
 * Declares a fetch that reports only success or EmergencyNotificationError, while the loaded
 * notifications are read from a separately exposed mutable state flow.
 */
package app.repository

import app.error.EmergencyNotificationError
import app.model.EmergencyNotification
import app.model.LoadState
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

interface AppEmergencyNotificationRepository {
    suspend fun fetch(): Result<Unit, EmergencyNotificationError>

    fun getStateFlow(): MutableStateFlow<LoadState<List<EmergencyNotification>>>

}
