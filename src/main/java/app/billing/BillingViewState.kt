package app.billing

import app.model.AnnouncementCount
import app.model.Billing
import app.model.LoadState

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
