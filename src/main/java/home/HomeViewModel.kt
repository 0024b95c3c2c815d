/*
 * Builds the home screen's single HomeViewState by combining many repository flows in
 * viewModelScope, and turns the screen's actions into state changes, analytics calls and
 * repository writes. The init block groups the sources into five tuples (user, usage, account and
 * banner tiles, plus flags), the most the typed combine overloads accept. It then maps them
 * through HomeViewStateCoroutine and holds the result eagerly, starting from initialViewState. The
 * dialog flags and the private isRefreshing and isMaintenance flows feed that combine, so a write
 * from refetch, onRefresh, logout or fetchMessageTemplates re-emits viewState. Errors the user
 * must read go out through messages instead.
 */
package home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDelegates
import app.error.UserIdentityFailure
import app.error.RevokeTokenError
import app.home.refetch.AnnouncementFlow
import app.home.refetch.CanDisplayPrizeBannerOnboardingFlow
import app.home.refetch.GetAnnouncementCountUsecaseImpl
import app.home.refetch.GetAnnouncementUsecase
import app.home.refetch.GetHomeDataUsecaseImpl
import app.home.refetch.MailCountFlow
import app.home.refetch.OpenStatusIndividualMessageFlow
import app.home.refetch.StartSubscribeAction
import app.home.refetch.refetchHomeData
import app.model.Announcement
import app.model.AnnouncementCount
import app.model.AnnouncementType
import app.model.AppInformation
import app.model.Banner
import app.model.LoadState
import app.model.Mail
import app.model.MailSafePack
import app.model.NavigationItem
import app.model.OpenStatusIndividualMessage
import app.model.Result
import app.model.ReviewRequest
import app.repository.AppInformationRepository
import app.repository.ReviewRequestRepository
import app.repository.UserTokenRepository
import app.routerrental.RouterRentalUsecase
import datastore.SettingDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.ReviewTrigger
import timber.log.Timber
import java.time.OffsetDateTime

/**
 * The home tab: its data from the home refetch, its dialogs (app information, review request,
 * logout) and the taps that call back into it.
 */
class HomeViewModel(
    private val getHomeDataUsecase: GetHomeDataUsecaseImpl,
    routerRentalUsecase: RouterRentalUsecase,
    private val userTokenRepository: UserTokenRepository,
    private val analytics: AnalyticsDelegates,
    private val appInformationRepository: AppInformationRepository,
    @JvmField val reviewRequestRepository: ReviewRequestRepository,
    private val announcementUsecase: GetAnnouncementUsecase,
    settingDataStore: SettingDataStore,
    @JvmField val applicationScope: CoroutineScope,
    getAnnouncementCountUsecase: GetAnnouncementCountUsecaseImpl,
) : ViewModel() {
    /**
     * Written by fetchMessageTemplates and read twice: in the banner group and in
     * canDisplayOnboarding, so the onboarding check always sees whether the app information dialog
     * is up.
     */
    @JvmField val isAppInformationShown = MutableStateFlow(false)
    /**
     * Public and mutable; any write re-emits viewState through the flags group built from
     * isRefreshing, this flag and isLogoutShown.
     */
    @JvmField val isReviewRequestDialogShown = MutableStateFlow(false)
    /**
     * Only read here, through the flags group; nothing in this class sets it.
     */
    @JvmField val isLogoutShown = MutableStateFlow(false)

    /**
     * What brought up the review request dialog; sent with the answer.
     */
    @JvmField val releaseNoteState = MutableStateFlow<ReviewTrigger?>(null)
    /**
     * True only while onRefresh's coroutine runs, from before the analytics event until refetch
     * returns.
     */
    private val isRefreshing = MutableStateFlow(false)
    /**
     * Set by a maintenance or API failure in refetch and by RequestApiError in logout; only a
     * successful refetch clears it.
     */
    private val isMaintenance = MutableStateFlow(false)

    /**
     * No replay: a message emitted while nobody collects is not shown later.
     */
    private val messageFlow = MutableSharedFlow<String>()
    /**
     * Read-only view of messageFlow. Without a buffer, emit suspends while a collector still holds
     * the previous message, so refetch and logout wait on it.
     */
    val messages: SharedFlow<String> = messageFlow

    /**
     * The in-app review runs on Play unless the setting turns it off.
     */
    @JvmField
    val inAppReviewState: StateFlow<Boolean> = settingDataStore.inAppReviewFlow().map { it?.enabled ?: true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * Built and kept in viewModelScope by the usecase; it is separate from viewState and does not
     * hold it back.
     */
    val announcementCount: StateFlow<LoadState<AnnouncementCount>> =
        getAnnouncementCountUsecase.getAnnouncementCountFlow(viewModelScope)
    /**
     * Assigned once in init; stateIn keeps the latest combined value for readers.
     */
    val viewState: StateFlow<HomeViewState>

    init {
        // The usecase exposes the repositories each group below reads.
        val data = getHomeDataUsecase
        val user = data.userIdentityRepository.stateFlow
        // A null feature state counts as Loading, so the tile shows loading until a list arrives.
        val features = data.featureRepository.featureState.map { it?.let { LoadState.Exists(it) } ?: LoadState.Loading }
        @Suppress("UNCHECKED_CAST")
        val mail = combine(data.mailCountRepository.state, user, MailCountFlow()::invoke) as Flow<LoadState<Mail?>>
        @Suppress("UNCHECKED_CAST")
        val announcements = combine(
            data.globalAnnouncementRepository.state,
            data.individualAnnouncementRepository.state,
            AnnouncementFlow()::invoke,
        ) as Flow<LoadState<List<Announcement>>>
        @Suppress("UNCHECKED_CAST")
        val openStatus = combine(
            user,
            data.openStatusIndividualMessageRepository.state,
            OpenStatusIndividualMessageFlow()::invoke,
        ) as Flow<LoadState<OpenStatusIndividualMessage?>>
        @Suppress("UNCHECKED_CAST")
        val prizeBanner = data.observeHomeData(viewModelScope) as StateFlow<LoadState<Banner>>
        // The inner combine derives a value from the banner and the stored onboarding state.
        // PrizeBannerOnboardingCheck then also takes isAppInformationShown into account.
        val canDisplayOnboarding = combine(
            combine(prizeBanner, data.onboardingStateRepository.getOnboardingState(), CanDisplayPrizeBannerOnboardingFlow()::invoke),
            isAppInformationShown,
            PrizeBannerOnboardingCheck(),
        )
        // Each router rental value is wrapped in Exists, so this source never reports Loading once
        // it has emitted.
        val routerRental = routerRentalUsecase.observeRouterRental(viewModelScope).map { LoadState.Exists(it) }

        // User tiles: identity, features and emergency notifications, built into one triple.
        val userTiles = combine(user, features, data.niftopEmergencyNotificationRepository.getState(), TripleFactoryQLL())
        // Usage tiles: data plan usage, mail and announcements.
        val usageTiles = combine(data.lorveMexRepository.getFlow(), mail, announcements, TripleFactoryLLL())
        // The app notifications and open status are paired first so that billing, point and the
        // pair fit one triple.
        val accountTiles = combine(
            data.billingRepository.latestState,
            data.pointRepository.getState(),
            combine(data.appEmergencyNotificationRepository.getStateFlow(), openStatus, PairFactoryLL()),
            TripleFactoryLLK(),
        )
        // Each inner triple feeds the banner group, which HomeViewStateCoroutine receives as
        // nested triples.
        val bannerTiles = combine(
            combine(prizeBanner, data.mailSafePackRepository.getSafePackFlow(), routerRental, TripleFactoryLLL2()),
            combine(appInformationRepository.statusFlow, isAppInformationShown, canDisplayOnboarding, TripleFactoryFBB()),
            combine(data.openFollowUrlRepository.getState(), data.updateTimeRepository.state, isMaintenance, TripleFactoryLLB()),
            TripleFactoryTTT(),
        )
        // Order matters: the triple holds refresh, review dialog and logout, in that order.
        val flags = combine(isRefreshing, isReviewRequestDialogShown, isLogoutShown, TripleFactoryBBB())
        val toViewState = HomeViewStateCoroutine()
        // combine emits only after all five groups, and so every source flow, have emitted once.
        // Until then viewState stays initialViewState. Eagerly starts collecting at construction
        // and stops when viewModelScope is cancelled.
        viewState = combine(userTiles, usageTiles, accountTiles, bannerTiles, flags) { first, second, third, fourth, fifth ->
            @Suppress("UNCHECKED_CAST")
            toViewState(
                first,
                second,
                third,
                fourth as Triple<Triple<LoadState<Banner>, LoadState<MailSafePack?>, LoadState<Boolean>>, Triple<AppInformation?, Boolean, Boolean>, Triple<LoadState<app.model.OpenFollow?>, LoadState<app.model.UpdateTime>, Boolean>>,
                fifth,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initialViewState)

        // The mail count follows the user and the safe pack for as long as the home is shown.
        viewModelScope.launch { StartSubscribeAction(data)(viewModelScope) }
    }

    /**
     * Refetches the home data; a failure shows maintenance or a message.
     */
    suspend fun refetch() {
        // Every failure is logged; maintenance and API failures switch the screen to maintenance,
        // and three other kinds emit a fixed message.
        when (val result = getHomeDataUsecase.refetchHomeData(viewModelScope)) {
            is Result.Success -> isMaintenance.value = false
            is Result.Failure -> {
                val error = result.error
                Timber.d(error.cause, "$error has occurred on home refetch")
                when (error) {
                    is UserIdentityFailure.MaintenanceFailure, is UserIdentityFailure.ApiFailure -> isMaintenance.value = true
                    is UserIdentityFailure.IpLockFailure ->
                        messageFlow.emit("エラーが規定回数を越えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。")
                    is UserIdentityFailure.NetworkFailure ->
                        messageFlow.emit("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。")
                    is UserIdentityFailure.InternalFailure ->
                        messageFlow.emit("大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。")
                    // The session has ended: the token state now sends the app back to login.
                    is UserIdentityFailure.AccessTokenFailure -> {}
                }
            }
        }
    }

    /**
     * Pull to refresh: the event is sent, and the indicator shows until the refetch ends.
     */
    fun onRefresh(): Job =
        viewModelScope.launch {
            // Set before the analytics call so the indicator shows at once.
            isRefreshing.value = true
            analytics.pullToRefresh()
            refetch()
            // Cleared after refetch returns, whichever branch it took.
            isRefreshing.value = false
        }

    /**
     * The dialogs the home opens on entry: the app information once for each new version, else
     * the review request when its rule allows.
     */
    fun fetchMessageTemplates(now: OffsetDateTime = OffsetDateTime.now()) {
        // A null status counts as version 0, so the app information is shown. For example, a saved
        // 21000 is below 21001, so it shows; once saveAppInformationShown stores 21001, it does
        // not.
        val shownVersion = appInformationRepository.statusFlow.value?.version ?: 0
        isAppInformationShown.value = shownVersion < VERSION_CODE
        // At most one dialog per call: the review request is considered only when the app
        // information is not being shown.
        if (!isAppInformationShown.value && canRequestReview(now)) {
            // The trigger is set before the flag, so it is in place when the dialog appears.
            releaseNoteState.value = ReviewTrigger.HOME
            isReviewRequestDialogShown.value = true
        }
    }

    /**
     * The review is asked until the user once accepts it, and again no sooner than three months
     * after the last time it was asked.
     */
    private fun canRequestReview(now: OffsetDateTime): Boolean {
        // Any positive count blocks the request for good.
        if (reviewRequestRepository.requestReviewCount.value > 0) return false
        // No earlier request means the dialog may show now.
        val last = reviewRequestRepository.lastRequestReview.value ?: return true
        // Allowed from the last display time plus three months, inclusive, since isAfter is false
        // for equal instants. plusMonths keeps the day of month, clamped to the month's last day.
        return !last.displayedAt.plusMonths(3).isAfter(now)
    }

    /**
     * The app information has been read for this version.
     */
    suspend fun saveAppInformationShown() {
        // After this, the check in fetchMessageTemplates no longer shows the dialog for this
        // build.
        appInformationRepository.saveVersion(VERSION_CODE)
    }

    /**
     * The prize banner's onboarding bubble has been shown: it is not offered again.
     */
    fun onPrizeBannerOnboardingShown() {
        // Launched in viewModelScope so the caller need not suspend; the write is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch { getHomeDataUsecase.onboardingStateRepository.setOnboardingShown() }
    }

    suspend fun saveReviewRequestResult(accepted: Boolean) {
        // Stores the current time with the answer; canRequestReview reads both values back through
        // the repository.
        reviewRequestRepository.save(OffsetDateTime.now(), accepted)
    }

    suspend fun sendReviewResult(result: ReviewRequest) {
        analytics.eventTracker.trackReviewRequest(result)
    }

    suspend fun sendSelectContent(item: NavigationItem) {
        analytics.selectContent(item)
    }

    suspend fun setRead(id: String, type: AnnouncementType) {
        // The usecase takes the type first, then the id.
        announcementUsecase.setRead(type, id)
    }

    /**
     * Only failures show something; on success the token state sends the app back to login.
     */
    suspend fun logout() {
        // Any result other than Failure returns at once with nothing shown.
        val result = userTokenRepository.logout()
        if (result !is Result.Failure) return
        Timber.d(result.error.cause, "${result.error.errorType} has occurred on logout: " + result.error.message)
        // Three error kinds emit a fixed message; an API error switches to maintenance instead.
        when (result.error) {
            is RevokeTokenError.RequestIpLockError ->
                messageFlow.emit("エラーが規定回数を越えたため、現在ロックされています。しばらく時間をおいてから、ログアウトをお試しください。")
            is RevokeTokenError.RequestParameterError ->
                messageFlow.emit("ログアウトに失敗しました。\n大変申し訳ありませんが、アプリを再起動してから、再度ログアウトをお試しください。")
            is RevokeTokenError.RequestApiError -> isMaintenance.value = true
            is RevokeTokenError.RequestNetworkError ->
                messageFlow.emit("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。")
        }
    }

    companion object {
        /**
         * This build's version code, as the app status check compares it.
         */
        const val VERSION_CODE = 21001

        /**
         * Filled by position in HomeViewState's order: every LoadState is Loading, the nullable
         * fields are null and every flag is false. Reordering HomeViewState's fields needs the
         * same change here.
         */
        private val initialViewState = HomeViewState(
            null, LoadState.Loading, LoadState.Loading, LoadState.Loading, false, LoadState.Loading,
            LoadState.Loading, LoadState.Loading, LoadState.Loading, LoadState.Loading, LoadState.Loading,
            LoadState.Loading, LoadState.Loading, LoadState.Loading, LoadState.Loading, LoadState.Loading,
            null, false, false, false, false, false,
        )
    }
}
