package app.billing

/**
 * Reports the tapped push to the analytics tracker.
 */
internal class SendTappedPushContinuation(private val viewModel: BillingViewModel, private val pushId: String) {
  suspend operator fun invoke() {
    viewModel.analytics.eventTracker.trackPushTapped(pushId)
  }
}
