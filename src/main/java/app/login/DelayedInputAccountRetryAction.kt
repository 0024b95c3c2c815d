package app.login

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

class DelayedInputAccountRetryAction(val action: BringIntoViewRequester) {
    // Waits briefly, then brings the requester's content into view.
    suspend operator fun invoke() {
        // The 500 ms delay gives layout time to settle before scrolling.
        delay(500L)
        action.bringIntoView()
    }
}
