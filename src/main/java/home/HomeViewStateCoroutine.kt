/*
 * Turns five grouped tuples of user, usage, account, banner and flag state into one HomeViewState.
 * The groups have the shapes built by the Triple and Pair factory classes in this package. The
 * first group comes from TripleFactoryQLL, the second from TripleFactoryLLL, the third from
 * TripleFactoryLLK with a PairFactoryLL pair inside it, and the last from TripleFactoryBBB. Each
 * group is destructured into named values, which are then passed to the HomeViewState constructor.
 */
package home

import app.model.AppInformation
import app.model.UserIdentity
import app.model.Announcement
import app.model.Banner
import app.model.Billing
import app.model.DataPlanUsage
import app.model.EmergencyNotification
import app.model.Feature
import app.model.Mail
import app.model.MailSafePack
import app.model.OpenFollow
import app.model.OpenStatusIndividualMessage
import app.model.Point
import app.model.UpdateTime
import app.model.LoadState

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend function of
 * these five arguments is expected.
 */
class HomeViewStateCoroutine : suspend (Triple<UserIdentity?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>>, Triple<LoadState<DataPlanUsage?>, LoadState<Mail?>, LoadState<List<Announcement>>>, Triple<LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>>, Triple<Triple<LoadState<Banner>, LoadState<MailSafePack?>, LoadState<Boolean>>, Triple<AppInformation?, Boolean, Boolean>, Triple<LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean>>, Triple<Boolean, Boolean, Boolean>) -> HomeViewState {
    /**
     * Nothing here suspends: the body only unpacks tuples and calls a constructor.
     */
    override suspend operator fun invoke(
        userTiles: Triple<UserIdentity?, LoadState<List<Feature>>, LoadState<List<EmergencyNotification>>>,
        usageTiles: Triple<LoadState<DataPlanUsage?>, LoadState<Mail?>, LoadState<List<Announcement>>>,
        accountTiles: Triple<LoadState<Billing>, LoadState<Point?>, Pair<LoadState<List<EmergencyNotification>>, LoadState<OpenStatusIndividualMessage?>>>,
        bannerTiles: Triple<Triple<LoadState<Banner>, LoadState<MailSafePack?>, LoadState<Boolean>>, Triple<AppInformation?, Boolean, Boolean>, Triple<LoadState<OpenFollow?>, LoadState<UpdateTime>, Boolean>>,
        flags: Triple<Boolean, Boolean, Boolean>
    ): HomeViewState {
        val (
            user,
            features,
            notifications
        ) = userTiles
        val (
            lorvemex,
            mail,
            announcements
        ) = usageTiles
        val (
            billing,
            point,
            notices
        ) = accountTiles
        // notices is a two-level nesting: a Pair inside the third slot of accountTiles.
        val (
            appNotifications,
            openStatusIndividualMessage
        ) = notices
        // bannerTiles nests three Triples, read in order as banner, app information and
        // follow/update groups.
        val (
            prizeBanner,
            mailSafePack,
            routerRental
        ) = bannerTiles.first
        val (
            appInformation,
            isAppInformationShown,
            canDisplayPrizeBannerOnboarding
        ) = bannerTiles.second
        // isMaintenance lives in the follow group, not in usageTiles, even though HomeViewState
        // takes it next to lorvemex.
        val (
            openFollow,
            updateTime,
            isMaintenance
        ) = bannerTiles.third
        val (
            isRefreshing,
            isReviewRequestDialogShown,
            isLogoutShown
        ) = flags
        // Argument order does not follow destructuring order: isMaintenance comes right after
        // lorvemex, and routerRental before prizeBanner. Same-typed values in the wrong spot would
        // still compile.
        return HomeViewState(
            user,
            features,
            notifications,
            lorvemex,
            isMaintenance,
            mail,
            announcements,
            billing,
            point,
            appNotifications,
            openStatusIndividualMessage,
            routerRental,
            prizeBanner,
            mailSafePack,
            openFollow,
            updateTime,
            appInformation,
            isRefreshing,
            isReviewRequestDialogShown,
            isLogoutShown,
            isAppInformationShown,
            canDisplayPrizeBannerOnboarding,
        )
    }
}
