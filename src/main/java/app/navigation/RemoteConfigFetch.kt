/*
 * Runs the refetch use case, then fetches the remote config.
 */
package app.navigation

import app.home.refetch.RefetchUseCase
import app.config.AppRemoteConfigService
import timber.log.Timber

internal class RemoteConfigFetch(
    private val refetchUseCase: RefetchUseCase,
    private val appRemoteConfigService: AppRemoteConfigService,
) {
    suspend operator fun invoke() {
        // An exception here is not caught, so it ends the call before the remote config fetch.
        refetchUseCase()
        try {
            appRemoteConfigService.fetch()
        } catch (e: Throwable) {
            // A failed fetch is only logged
            Timber.i(e, "Failed to fetch remote config (e.g. No network connection")
        }
    }
}
