/*
 * Bundles the announcement-count load state, a flag and the billing-list load state into one
 * Triple, in argument order.
 */
package app.billing

import app.model.AnnouncementCount
import app.model.Billing
import app.model.LoadState

private object BillingStateFactory {
    suspend fun create(
        first: LoadState<AnnouncementCount>,
        flag: Boolean,
        third: LoadState<List<Billing>>,
    ):
        Triple<LoadState<AnnouncementCount>, Boolean, LoadState<List<Billing>>> =
            Triple(first, flag, third)
}
