/*
 * Assembles home screen data. observeHomeData joins the banner, point and user identity streams
 * through PrizeBannerFlow into one state flow. eventFlow acts as a reload trigger that
 * StartSubscribeAction combines with the identity and mail safe pack streams. The repositories are
 * public properties, so collaborators such as StartSubscribeAction reach them through this object;
 * observeHomeData itself reads three of them.
 */
package app.home.refetch

import app.model.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.repository.FeatureRepository
import app.repository.BannerRepository
import app.repository.UserIdentityRepository
import app.repository.PointRepository
import app.repository.GlobalAnnouncementRepository
import app.repository.IndividualAnnouncementRepository
import app.repository.LorveMexRepository
import app.repository.MailSafePackRepository
import app.repository.NiftopEmergencyNotificationRepository
import app.repository.OnboardingStateRepository
import app.repository.OpenStatusIndividualMessageRepository
import app.repository.BillingRepository
import app.repository.AppEmergencyNotificationRepository
import app.repository.MailCountRepository
import app.repository.OpenFollowUrlRepository
import app.repository.UpdateTimeRepository
import app.repository.UserTokenRepository

class GetHomeDataUsecaseImpl(
    val userTokenRepository: UserTokenRepository,
    val billingRepository: BillingRepository,
    val pointRepository: PointRepository,
    val lorveMexRepository: LorveMexRepository,
    val mailCountRepository: MailCountRepository,
    val globalAnnouncementRepository: GlobalAnnouncementRepository,
    val individualAnnouncementRepository: IndividualAnnouncementRepository,
    val bannerRepository: BannerRepository,
    val featureRepository: FeatureRepository,
    val niftopEmergencyNotificationRepository: NiftopEmergencyNotificationRepository,
    val appEmergencyNotificationRepository: AppEmergencyNotificationRepository,
    val updateTimeRepository: UpdateTimeRepository,
    val mailSafePackRepository: MailSafePackRepository,
    val userIdentityRepository: UserIdentityRepository,
    val openFollowUrlRepository: OpenFollowUrlRepository,
    val openStatusIndividualMessageRepository: OpenStatusIndividualMessageRepository,
    val onboardingStateRepository: OnboardingStateRepository,
) : GetHomeDataUsecase {
    /**
     * It is created with no replay, so a reload signal reaches only collectors already subscribed
     * when it is emitted. It also means a combine over this flow emits nothing until the flow has
     * emitted once.
     */
    val eventFlow = MutableSharedFlow<Unit>()

    fun observeHomeData(scope: CoroutineScope): StateFlow<LoadState<*>> {
        // combine waits until all three sources have emitted once. After that, every change calls
        // the suspend PrizeBannerFlow invoke with the latest banner, point and identity values.
        // Eager sharing starts at once in the scope, and Empty is held until the first combined
        // result.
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
