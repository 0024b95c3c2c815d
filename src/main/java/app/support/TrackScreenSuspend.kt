package app.support

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that reports the support screen view to the tracker. */
internal class TrackScreenSuspend(
    private val viewModel: SupportViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reports the fixed screen name "SupportScreen"; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.trackScreen("SupportScreen")
    }
}
