/*
 * Builds the billing screen's single state stream and sends user actions to small one-shot
 * continuation objects. Seven sources are merged into one BillingViewState: announcement count, a
 * feature flag, the billing repository's list state, router rental availability, and three local
 * flags for refreshing, maintenance and the logout dialog. Each action method launches a
 * continuation that receives this view model and reads its internal members, such as analytics,
 * repositories and use cases. Logout alone runs in applicationScope. The other actions are tied to
 * viewModelScope and stop when the view model is cleared.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.home.refetch.FeatureUsecase
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.GetAnnouncementUsecase
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.home.refetch.BillingPageSourceHolder
import app.model.AnnouncementType
import app.message.Message
import app.model.NavigationItem
import app.repository.BillingRepository
import app.repository.UserTokenRepository
import app.routerrental.RouterRentalUsecase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** ViewModel for the Billing screen. */
class BillingViewModel(
  getAnnouncementCountUsecase: GetAnnouncementCountUsecaseImpl,
  billingRepository: BillingPageSourceHolder,
  featureUsecase: FeatureUsecase,
  routerRentalUsecase: RouterRentalUsecase,
  logoutRepository: UserTokenRepository,
  internal val analytics: AnalyticsDelegates,
  @JvmField val applicationScope: CoroutineScope,
  announcementUsecase: GetAnnouncementUsecaseImpl,
) : ViewModel() {

  val uiState: StateFlow<BillingViewState>
  /**
   * There is no replay, so a Message emitted while nobody collects messages is not delivered
   * later.
   */
  internal val eventFlow = MutableSharedFlow<Message>()
  val messages: SharedFlow<Message> = eventFlow
  /**
   * Requires the holder's delegate to be a BillingRepository, or construction fails with a
   * ClassCastException.
   */
  internal val billingRepository = billingRepository.delegate as BillingRepository
  internal val logoutRepository: UserTokenRepository = logoutRepository
  internal val announcementUsecase: GetAnnouncementUsecase = announcementUsecase

  /**
   * These local flags are merged into uiState. Changing any of them makes uiState emit a new state
   * that keeps the other values.
   */
  internal val refreshingState = MutableStateFlow(false)
  internal val maintenanceState = MutableStateFlow(false)
  @JvmField val logoutShownState = MutableStateFlow(false)

  init {
    val announcementCountFlow = getAnnouncementCountUsecase.getAnnouncementCountFlow(viewModelScope)
    val paginationStateFlow = this@BillingViewModel.billingRepository.listState
    val lorvemexEnabledFlow = featureUsecase.observeFeatures(viewModelScope)
    val routerRentalEnabledFlow = routerRentalUsecase.observeRouterRental(viewModelScope)

    // combine has typed overloads only up to five flows. The seven sources are therefore grouped
    // into two Triples and destructured in the final lambda.
    val contentDataFlow = combine(
      announcementCountFlow,
      lorvemexEnabledFlow,
      paginationStateFlow,
      ::Triple,
    )
    val contentControlsFlow = combine(
      refreshingState,
      maintenanceState,
      logoutShownState,
      ::Triple,
    )

    // Eagerly starts collecting at construction. The initial value is read from each source's
    // current value, so collectors get a complete state before combine first emits.
    this@BillingViewModel.uiState = combine(
      contentDataFlow,
      routerRentalEnabledFlow,
      contentControlsFlow,
    ) { (announcementCount, lorvemexEnabled, billingData), routerRentalEnabled, (isRefreshing, isMaintenance, isLogoutShown) ->
      BillingViewState(
        billingData = billingData,
        announcementCount = announcementCount,
        lorvemexEnabled = lorvemexEnabled,
        routerRentalEnabled = routerRentalEnabled,
        isRefreshing = isRefreshing,
        isMaintenance = isMaintenance,
        isLogoutShown = isLogoutShown,
      )
    }
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = BillingViewState(
          billingData = paginationStateFlow.value,
          announcementCount = announcementCountFlow.value,
          lorvemexEnabled = lorvemexEnabledFlow.value,
          routerRentalEnabled = routerRentalEnabledFlow.value,
          isRefreshing = refreshingState.value,
          isMaintenance = maintenanceState.value,
          isLogoutShown = logoutShownState.value,
        ),
      )
  }

  fun sendTappedPush(id: String) {
    // Each action wraps its work in a continuation and launches it in viewModelScope. The call
    // returns at once, and the work is cancelled if the view model is cleared.
    viewModelScope.launch { SendTappedPushContinuation(this@BillingViewModel, id)() }
  }

  fun sendSetRead(id: String, type: AnnouncementType) {
    viewModelScope.launch { SetReadContinuation(id, type, this@BillingViewModel)() }
  }

  fun fetch() {
    viewModelScope.launch { BillingFetchCoroutine(this@BillingViewModel)() }
  }

  fun trackScreenView() {
    viewModelScope.launch { TrackScreenContinuation(this@BillingViewModel)() }
  }

  /** Pull to refresh: the analytics event and the fetch run side by side. */
  fun refresh() {
    viewModelScope.launch { BillingPullToRefreshCoroutine(this@BillingViewModel)() }
    fetch()
  }

  /** The drawer's logout asks for confirmation. */
  fun showLogoutDialog() {
    logoutShownState.value = true
  }

  /** The confirmation was dismissed. */
  fun dismissLogoutDialog() {
    logoutShownState.value = false
  }

  fun logout() {
    // applicationScope keeps logout running after the screen and its viewModelScope go away. The
    // dialog closes at once without waiting for logout to finish.
    applicationScope.launch { BillingLogoutCoroutine(this@BillingViewModel)() }
    logoutShownState.value = false
  }

  fun sendSelectContent(item: NavigationItem) {
    viewModelScope.launch { SendSelectContentContinuation(this@BillingViewModel, item)() }
  }
}
