/*
 * Forwards a navigation item selection to the view model's analytics selectContent call.
 */
package app.billing

import app.model.NavigationItem

internal class SendSelectContentContinuation(private val viewModel: BillingViewModel, private val content: NavigationItem) {
  suspend operator fun invoke() {
    viewModel.analytics.selectContent(content)
  }
}
