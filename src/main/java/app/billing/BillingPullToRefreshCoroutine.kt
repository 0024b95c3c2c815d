/*
 * Reports a pull-to-refresh to the view model's analytics and does not fetch anything.
 */
package app.billing

internal class BillingPullToRefreshCoroutine(
    private val viewModel: BillingViewModel,
) {

    suspend operator fun invoke() {
        // プルリフレッシュのタイミングでロギングを送る
        viewModel.analytics.pullToRefresh()
    }
}
