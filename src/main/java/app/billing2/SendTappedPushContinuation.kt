package app.billing2

import app.repository.EventTracker

/**
 * Casts the analytics tracker to EventTracker; any other tracker type throws ClassCastException.
 */
internal class SendTappedPushContinuation(private val viewModel: BillingViewModel, private val pushId: String) {
  suspend operator fun invoke() {
    (viewModel.analytics.tracker as EventTracker).trackTappedPush(pushId)
  }
}
