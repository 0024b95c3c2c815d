/*
 * Holds the support screen's state and its actions. Three flows from the use cases, observed in
 * viewModelScope, and five local flags are merged into one uiState snapshot that stays hot from
 * construction onward. Methods such as reload or showLogoutDialog only write a flag, and uiState
 * re-emits from that. Session fetches and analytics calls run as launched coroutines, and only
 * logout is launched in applicationScope.
 */
package app.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.home.refetch.FeatureUsecase
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.RefetchSsoRepository
import app.message.Message
import app.model.NavigationItem
import app.repository.UserTokenRepository
import app.routerrental.RouterRentalUsecase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SupportViewModel(
    announcementCountUsecase: GetAnnouncementCountUsecaseImpl,
    internal val repository: RefetchSsoRepository,
    featureUsecase: FeatureUsecase,
    routerRentalUsecase: RouterRentalUsecase,
    internal val logoutRepository: UserTokenRepository,
    internal val analytics: AnalyticsDelegates,
    @JvmField val applicationScope: CoroutineScope,
) : ViewModel() {
    /**
     * It has no replay, so a message emitted while nothing collects is not kept for a later
     * collector.
     */
    val snackbarMessages = MutableSharedFlow<Message>()
    val isSsoSessionExists = MutableStateFlow(false)
    val isSsoSessionLoading = MutableStateFlow(false)
    /**
     * Of the methods here, only reload() writes this flag, and it sets it to false.
     */
    val isReloadNeeded = MutableStateFlow(false)
    val isMaintenance = MutableStateFlow(false)
    val isLogoutShown = MutableStateFlow(false)
    val uiState: StateFlow<SupportViewState>

    init {
        // All three are read through .value for the initial state below, so the use cases must
        // return flows that hold a current value.
        val announcementCount = announcementCountUsecase.getAnnouncementCountFlow(this.viewModelScope)
        val lorvemexEnabled = featureUsecase.observeFeatures(this.viewModelScope)
        val routerRentalEnabled = routerRentalUsecase.observeRouterRental(this.viewModelScope)
        // The typed overloads of combine take at most five flows, so six of the eight inputs are
        // first packed into two Triples, and the outer lambda unpacks them. routerRental is placed
        // third to match the field order of SupportViewState. Eager start collects upstream as
        // soon as the ViewModel is built, and the initial value taken from current values makes
        // uiState usable before the first combined emission.
        uiState =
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

    /** The SSO session is refreshed (or reused while valid) before the page is shown. */
    fun initialize() {
        viewModelScope.launch { fetchSession(this@SupportViewModel) }
    }

    fun sendScreenView() {
        // The suspend object is built and invoked at once with the launched coroutine's scope, and
        // sendSelectContent follows the same pattern.
        viewModelScope.launch { TrackScreenSuspend(this@SupportViewModel)(this) }
    }

    /** Pull to refresh: the analytics event and the session refresh run side by side. */
    fun refresh() {
        // The two coroutines are independent, so the event and the session fetch can finish in
        // either order.
        viewModelScope.launch { sendPullToRefreshEvent(this@SupportViewModel) }
        viewModelScope.launch { fetchSession(this@SupportViewModel) }
    }

    /** The page has been reloaded with the refreshed session. */
    fun reload() {
        isReloadNeeded.value = false
    }

    fun showLogoutDialog() {
        isLogoutShown.value = true
    }

    fun dismissLogoutDialog() {
        isLogoutShown.value = false
    }

    /** Logout runs in the application scope, so it outlives this screen; the dialog hides at once. */
    fun logout() {
        applicationScope.launch { app.support.logout(this@SupportViewModel) }
        isLogoutShown.value = false
    }

    fun sendSelectContent(item: NavigationItem) {
        viewModelScope.launch { SendSelectContentSuspend(this@SupportViewModel, item)(this) }
    }
}
