/*
 * Forwards a pull-to-refresh event to the view model's analytics.
 */
package app.support

suspend fun sendPullToRefreshEvent(viewModel: SupportViewModel) {
    viewModel.analytics.pullToRefresh()
}
