package home

import app.model.Announcement
import app.model.AppInformation
import app.model.Banner
import app.model.Billing
import app.model.DataPlanUsage
import app.model.EmergencyNotification
import app.model.Feature
import app.model.UserIdentity
import app.model.LoadState
import app.model.Mail
import app.model.MailSafePack
import app.model.OpenFollow
import app.model.OpenStatusIndividualMessage
import app.model.Point
import app.model.UpdateTime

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
