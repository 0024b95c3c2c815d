/*
 * Loads the app status once per call; only a failure that is an API error is logged and raises the
 * shared failure flag.
 */
package app.navigation

import app.model.Result
import app.error.AppStatusFailure
import app.repository.AppStatusRepository
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

internal class AppStatusCheck(
    private val appVersionSource: AppStatusRepository,
    private val failedToGetAppStatusFlow: MutableStateFlow<Boolean>,
) {
    suspend operator fun invoke() {
        val loadInformation = appVersionSource.loadInformation()
        // Success and other failure kinds leave the flag as it was, and nothing here ever resets
        // it to false.
        if (loadInformation is Result.Failure) {
            val requestFailure: AppStatusFailure? = loadInformation.error
            if (requestFailure is AppStatusFailure.ApiError) {
                Timber.i(requestFailure.cause, "Failed to get app status: " + requestFailure.message)
                failedToGetAppStatusFlow.value = true
            }
        }
    }
}
