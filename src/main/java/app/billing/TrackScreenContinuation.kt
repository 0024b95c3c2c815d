/*
 * Records a screen view under the fixed name BillingScreen.
 */
package app.billing

internal class TrackScreenContinuation(private val viewModel: BillingViewModel) {
  suspend operator fun invoke() {
    viewModel.analytics.trackScreen(
      name = "BillingScreen",
    )
  }
}
