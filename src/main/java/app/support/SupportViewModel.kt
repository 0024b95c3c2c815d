package app.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LoginDelegates
import app.home.refetch.Analytics
import app.home.refetch.AnalyticsImpl
import app.home.refetch.FeatureUsecase
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.MenuItem
import app.home.refetch.MenuItemImpl
import app.routerrental.RouterRentalUsecase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes the support screen state by merging usecase flows with locally toggled flags; setters
 * write the MutableStateFlows directly.
 */
class SupportViewModel(
    announcementCountUsecase: GetAnnouncementCountUsecaseImpl,
    repository: MenuItemImpl,
    featureUsecase: FeatureUsecase,
    routerRentalUsecase: RouterRentalUsecase,
    analytics: AnalyticsImpl,
    internal val analyticsTracker: LoginDelegates,
    private val applicationScope: CoroutineScope,
) : ViewModel() {
    private val repository: MenuItem = repository
    private val analytics: Analytics = analytics
    /**
     * Has no replay, so emissions made while nobody collects are dropped.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow = events
    val isSsoSessionExists = MutableStateFlow(false)
    val isSsoSessionLoading = MutableStateFlow(false)
    val isReloadNeeded = MutableStateFlow(false)
    val isMaintenance = MutableStateFlow(false)
    val isLogoutShown = MutableStateFlow(false)
    val state: StateFlow<SupportViewState>

    init {
        val announcementCount = announcementCountUsecase.getAnnouncementCountFlow(this.viewModelScope)
        val lorvemexEnabled = featureUsecase.observeFeatures(this.viewModelScope)
        val routerRentalEnabled = routerRentalUsecase.observeRouterRental(this.viewModelScope)
        // Kotlin's combine takes at most five typed flows, so eight inputs are packed into two
        // Triples plus two single flows before building the state.
        state =
            combine(
                combine(
                    announcementCount,
                    lorvemexEnabled,
                    isSsoSessionExists,
                ) { count, lorvemex, ssoExists -> Triple(count, lorvemex, ssoExists) },
                combine(
                    isSsoSessionLoading,
                    isReloadNeeded,
                    isMaintenance,
                ) { ssoLoading, reloadNeeded, maintenance -> Triple(ssoLoading, reloadNeeded, maintenance) },
                routerRentalEnabled,
                isLogoutShown,
            ) { first, second, routerRental, logoutShown ->
                SupportViewState(
                    first.first,
                    first.second,
                    routerRental,
                    first.third,
                    second.first,
                    second.second,
                    second.third,
                    logoutShown,
                )
            }.stateIn(
                scope = this.viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue =
                    SupportViewState(
                        announcementCount.value,
                        lorvemexEnabled.value,
                        routerRentalEnabled.value,
                        isSsoSessionExists.value,
                        isSsoSessionLoading.value,
                        isReloadNeeded.value,
                        isMaintenance.value,
                        isLogoutShown.value,
                    ),
            )
    }

}
