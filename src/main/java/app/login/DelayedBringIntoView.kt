package app.login

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Holds nothing but the requester, so a fresh instance can be made for each focus event.
 */
class DelayedBringIntoView(val requester: BringIntoViewRequester) {
    // Waits briefly, then brings the requester's content into view.
    suspend operator fun invoke() {
        // The 500 ms delay gives layout time to settle before scrolling.
        delay(500L)
        requester.bringIntoView()
    }
}
