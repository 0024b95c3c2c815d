/*
 * Loads emergency notifications from the data source into a shared load state that callers read
 * through state or getStateFlow. fetch runs as an async job in the injected scope and waits for it
 * to finish. deleteCache sets the state back to Empty.
 */
package app.repository

import app.error.EmergencyNotificationError
import app.model.EmergencyNotification
import app.model.LoadState
import app.model.Result
import app.model.onFailure
import app.model.onSuccess
import app.remote.AppEmergencyNotificationDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the latest emergency notifications in a state flow; fetch only reports success or failure
 * to callers.
 */
class AppEmergencyNotificationRepositoryImpl(
    private val api: AppEmergencyNotificationDataSource,
    private val scope: CoroutineScope,
): AppEmergencyNotificationRepository {

    private val _state: MutableStateFlow<LoadState<List<EmergencyNotification>>> =
        MutableStateFlow(LoadState.Empty)

    val state = _state as StateFlow<LoadState<List<EmergencyNotification>>>

    override suspend fun fetch(): Result<Unit, EmergencyNotificationError> = scope.async<Result<Unit, EmergencyNotificationError>> {
        val previous = _state.value

        // Only an empty state shows Loading, so a refetch keeps showing the old list while it
        // runs.
        if (previous is LoadState.Empty) {
            _state.value = LoadState.Loading
        }

        val result = api.getEmergencyNotification()
            .onSuccess {
                _state.value = LoadState.Exists(it)
            }
            .onFailure {
                // A failed refetch leaves the previous Exists list in place, and only a failed
                // first attempt goes from Loading back to Empty.
                if (previous is LoadState.Empty) {
                    _state.value = LoadState.Empty
                }
            }

        // Callers only learn whether the fetch worked; the data goes to the state flow.
        return@async when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(result.error)
        }
    }.await()

    suspend fun deleteCache(): Result<Unit, EmergencyNotificationError> {
        _state.value = LoadState.Empty
        return Result.Success(Unit)
    }

    /**
     * Returns the mutable flow itself, so callers can also write the state.
     */
    override fun getStateFlow(): MutableStateFlow<LoadState<List<EmergencyNotification>>> {
        return _state
    }


}
