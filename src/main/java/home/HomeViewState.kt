package home

import app.model2.Announcement
import app.model2.AppInformation
import app.model2.Banner
import app.model2.Billing
import app.model2.DataPlanUsage
import app.model2.EmergencyNotification
import app.model2.Feature
import app.model2.UserIdentity
import app.model2.LoadState
import app.model2.Mail
import app.model2.MailSafePack
import app.model2.OpenFollow
import app.model2.OpenStatusIndividualMessage
import app.model2.Point
import app.model2.UpdateTime

/**
 * What the home screen shows; HomeViewStateCoroutine fills it by position.
 */
data class HomeViewState(
    val user: UserIdentity?,
    val features: LoadState<List<Feature>>,
    val notifications: LoadState<List<EmergencyNotification>>,
    val lorvemex: LoadState<DataPlanUsage?>,
    val isMaintenance: Boolean,
    val mail: LoadState<Mail?>,
    val announcements: LoadState<List<Announcement>>,
    val billing: LoadState<Billing>,
    val point: LoadState<Point?>,
    val appNotifications: LoadState<List<EmergencyNotification>>,
    val openStatusIndividualMessage: LoadState<OpenStatusIndividualMessage?>,
    val routerRental: LoadState<Boolean>,
    val prizeBanner: LoadState<Banner>,
    val mailSafePack: LoadState<MailSafePack?>,
    val openFollow: LoadState<OpenFollow?>,
    val updateTime: LoadState<UpdateTime>,
    val appInformation: AppInformation?,
    val isRefreshing: Boolean,
    val isReviewRequestDialogShown: Boolean,
    val isLogoutShown: Boolean,
    val isAppInformationShown: Boolean,
    val canDisplayPrizeBannerOnboarding: Boolean,
)
