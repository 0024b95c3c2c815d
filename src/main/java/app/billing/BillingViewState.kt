package app.billing

import app.model2.AnnouncementCount
import app.model2.Billing
import app.model2.LoadState

/**
 * UI state for the Billing screen.
 */
data class BillingViewState(
  val billingData: LoadState<List<Billing>>,
  val announcementCount: LoadState<AnnouncementCount>,
  val lorvemexEnabled: Boolean,
  val routerRentalEnabled: Boolean,
  val isRefreshing: Boolean,
  val isMaintenance: Boolean,
  val isLogoutShown: Boolean,
)
