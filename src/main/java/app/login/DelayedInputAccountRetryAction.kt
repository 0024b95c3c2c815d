package app.login

import A7.Q_2

class DelayedInputAccountRetryAction(val action: E.b_2) {
    // Waits briefly, then brings the requester's content into view.
    suspend operator fun invoke() {
        // The 500 ms delay gives layout time to settle before scrolling.
        Q_2.a(500L)
        action.a(null)
    }
}
