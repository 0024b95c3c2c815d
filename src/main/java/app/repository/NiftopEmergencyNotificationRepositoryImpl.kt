/*
 * Fetches the emergency-notification list from the remote data source and keeps it in the state
 * flow that getState returns. refetch runs in the injected scope while the caller suspends on
 * await, and deleteCache resets the flow to Empty. No token is involved, and a failed fetch is
 * never retried; its error goes straight back to the caller.
 */
package app.repository

import app.error.EmergencyNotificationError
import app.model.EmergencyNotification
import app.model.LoadState
import app.model.Result
import app.remote.EmergencyNotificationDataSource
import app.remote.EmergencyNotificationRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class NiftopEmergencyNotificationRepositoryImpl(
    emergencyNotificationRemoteDataSource: EmergencyNotificationRemoteDataSource,
    private val scope: CoroutineScope,
) : NiftopEmergencyNotificationRepository {
    private val remoteDataSource: EmergencyNotificationDataSource = emergencyNotificationRemoteDataSource
    private val state = MutableStateFlow<LoadState<List<EmergencyNotification>>>(LoadState.Empty)

    override suspend fun refetch(): Result<Unit, EmergencyNotificationError> =
        scope.async<Result<Unit, EmergencyNotificationError>> {
            // Read before the Loading change, so a failed first load rolls back to Empty while a
            // failed reload leaves the existing Exists list in place.
            val currentState = state.value
            if (currentState is LoadState.Empty) {
                state.value = LoadState.Loading
            }

            when (val emergencyNotificationFetchResult = remoteDataSource.getEmergencyNotification()) {
                is Result.Success -> {
                    state.value = LoadState.Exists(emergencyNotificationFetchResult.value)
                    // The last expression of each branch is the async block's result, which await
                    // hands back to the caller.
                    Result.Success(Unit)
                }
                is Result.Failure -> {
                    // Rollback to Empty in case of failure
                    if (currentState is LoadState.Empty) {
                        state.value = LoadState.Empty
                    }

                    Result.Failure(emergencyNotificationFetchResult.error)
                }
            }
        }.await()

    override suspend fun deleteCache(): Result<Unit, EmergencyNotificationError> {
        state.value = LoadState.Empty
        return Result.Success(Unit)
    }

    override fun getState(): MutableStateFlow<LoadState<List<EmergencyNotification>>> {
        return state
    }
}
