package app.home.refetch

import app.model2.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.repository.AccountRepository
import app.repository.BannerRepository
import app.repository.BillingDataSource
import app.repository.CachedRepository
import app.repository.GlobalAnnouncementRepository
import app.repository.IndividualAnnouncementRepository
import app.repository.MailRepository
import app.repository.MailSafePackRepository
import app.repository.NiftopEmergencyNotificationRepository
import app.repository.OnboardingStateRepository
import app.repository.OpenStatusIndividualMessageRepository
import app.repository.PageDataSource
import app.repository.PointDataRepository
import app.repository.ReadStateRepository
import app.repository.SettingsRepository
import app.repository.TutorialTimestampStore
import app.repository.UserTokenRepository

class GetHomeDataUsecaseImpl(
    val userTokenRepository: UserTokenRepository,
    val billingRepository: PageDataSource,
    val pointRepository: CachedRepository,
    val lorveMexRepository: MailRepository,
    val mailCountRepository: ReadStateRepository,
    val globalAnnouncementRepository: GlobalAnnouncementRepository,
    val individualAnnouncementRepository: IndividualAnnouncementRepository,
    val bannerRepository: BannerRepository,
    val featureRepository: AccountRepository,
    val niftopEmergencyNotificationRepository: NiftopEmergencyNotificationRepository,
    val appEmergencyNotificationRepository: PointDataRepository,
    val updateTimeRepository: TutorialTimestampStore,
    val mailSafePackRepository: MailSafePackRepository,
    val userIdentityRepository: BillingDataSource,
    val openFollowUrlRepository: SettingsRepository,
    val openStatusIndividualMessageRepository: OpenStatusIndividualMessageRepository,
    val onboardingStateRepository: OnboardingStateRepository,
) : GetHomeDataUsecase {
    /**
     * No replay, so an emit before StartSubscribeAction is collecting is lost, and emit suspends
     * until subscribers receive it.
     */
    val eventFlow = MutableSharedFlow<Unit>()

    fun observeHomeData(scope: CoroutineScope): StateFlow<LoadState<*>> {
        // Argument order must match PrizeBannerFlow.invoke: banner state, then the cached flow as
        // individual info, then user identity.
        return combine(
            bannerRepository.state,
            pointRepository.getState(),
            userIdentityRepository.stateFlow,
            PrizeBannerFlow()::invoke,
        ).stateIn(
            scope,
            SharingStarted.Eagerly,
            LoadState.Empty,
        )
    }
}
