package app.billing2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LoginDelegates
import app.flags.FlagStateFactory
import app.home.refetch.AnnouncementRepository
import app.home.refetch.AnnouncementRepositoryImpl
import app.home.refetch.AnnouncementStore
import app.home.refetch.FeatureUsecase
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.home.refetch.SizedDelegate
import app.model2.Billing
import app.model2.LoadState
import app.repository.PageDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** ViewModel for the Billing screen. */
class BillingViewModel(
  getAnnouncementCountUsecase: GetAnnouncementCountUsecaseImpl,
  private val billingRepository: SizedDelegate,
  featureUsecase: FeatureUsecase,
  billingFlagsFactory: FlagStateFactory,
  announcementRepository: AnnouncementRepositoryImpl,
  internal val analytics: LoginDelegates,
  private val applicationScope: CoroutineScope,
  announcementUsecase: GetAnnouncementUsecaseImpl,
) : ViewModel() {

  val uiState: StateFlow<BillingViewState>
  private val _events = MutableSharedFlow<Any>()
  val events: SharedFlow<Any> = _events
  /**
   * Only assignable inside this class; reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var billingDataState: MutableStateFlow<LoadState<List<Billing>>>
    private set
  private val announcementRepository: AnnouncementRepository = announcementRepository
  internal val announcementStore: AnnouncementStore = announcementUsecase

  /**
   * Refreshing, maintenance and logout flags all start false and feed contentControlsFlow.
   */
  private val _refreshingState = MutableStateFlow(false)
  private val _maintenanceState = MutableStateFlow(false)
  private val _logoutShownState = MutableStateFlow(false)

  init {
    val announcementCountFlow = getAnnouncementCountUsecase.getAnnouncementCountFlow(viewModelScope)
    val paginationStateFlow =
      (this@BillingViewModel.billingRepository.delegate as PageDataSource).pageState()
    val lorvemexEnabledFlow = featureUsecase.observeFeatures(viewModelScope)
    val routerRentalEnabledFlow = billingFlagsFactory.observeRouterRentalEnabled(viewModelScope)

    // combine accepts at most five typed flows, so the six inputs are grouped into two Triples and
    // destructured in the final lambda.
    val contentDataFlow = combine(
      announcementCountFlow,
      lorvemexEnabledFlow,
      paginationStateFlow,
      ::Triple,
    )
    val contentControlsFlow = combine(
      _refreshingState,
      _maintenanceState,
      _logoutShownState,
      ::Triple,
    )

    // Nothing is emitted until every source flow has produced a value, and a change in any one of
    // them rebuilds the whole state.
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
          isRefreshing = _refreshingState.value,
          isMaintenance = _maintenanceState.value,
          isLogoutShown = _logoutShownState.value,
        ),
      )
  }
}
