/*
 * Mirrors the app information held in storage as a state flow and writes new version numbers back.
 * The flow starts from a blocking read of the stored version on the IO dispatcher, then follows
 * the storage's observed values for as long as the scope lives.
 */
package app.repository

import app.error.InternalErrorBase
import app.model.AppInformation
import app.model.Result
import app.storage.AppInformationStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AppInformationRepositoryImpl(
    private val source: AppInformationStorage,
    private val scope: CoroutineScope,
): AppInformationRepository {

    override val statusFlow: StateFlow<AppInformation?> =
        // Get the Flow from storage and convert to Flow<AppInformation?>
        source
            .observeVersion()
            // Transforms the value in the flow to be saved in the StateFlow.
            .stateIn(
                // should run independently.
                scope,
                started = SharingStarted.Eagerly,

                // need fetch to get the current value.
                initialValue = runBlocking {
                    // runBlocking holds the constructing thread until storage answers, and a null
                    // stored version gives a null initial value.
                    withContext(Dispatchers.IO) {
                        source.getVersion()?.let { AppInformation(it.version) }
                    }
                }
            )


    override suspend fun saveVersion(version: Int): Result<Unit, InternalErrorBase>  {
        // Runs the save in the scope's context, and any Exception thrown by storage becomes an
        // InternalErrorWithCause failure carrying its message and cause.
        return withContext(scope.coroutineContext) {
            try {
                source.saveVersion(AppInformation(version = version))
                Result.Success(Unit)
            } catch (error: Exception) {
                Result.Failure(
                    InternalErrorBase.InternalErrorWithCause(
                        message = error.message,
                        cause = error,
                    )
                )
            }
        }
    }

}
