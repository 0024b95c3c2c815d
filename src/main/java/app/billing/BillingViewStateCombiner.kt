/*
 * Builds a BillingViewState by position. From the first triple, its first element becomes the
 * announcement count, its second lorvemexEnabled and its third the billing data. The bare flag
 * becomes routerRentalEnabled. The boolean triple gives refreshing, maintenance and logout
 * visibility, in that order.
 */
package app.billing

import app.model.AnnouncementCount
import app.model.Billing
import app.model.LoadState

private object BillingViewStateCombiner {
    suspend fun combine(
        first: Triple<LoadState<AnnouncementCount>, Boolean, LoadState<List<Billing>>>,
        flag: Boolean,
        third: Triple<Boolean, Boolean, Boolean>,
    ):
        BillingViewState =
        BillingViewState(
            billingData = first.third,
            announcementCount = first.first,
            lorvemexEnabled = first.second,
            routerRentalEnabled = flag,
            isRefreshing = third.first,
            isMaintenance = third.second,
            isLogoutShown = third.third,
        )
}
