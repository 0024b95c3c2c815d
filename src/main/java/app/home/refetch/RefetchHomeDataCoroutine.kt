package app.home.refetch

import app.error.AnnouncementError
import app.error.ApiErrorResult
import app.error.BannerError
import app.error.BillingError
import app.error.EmergencyNotificationError
import app.error.ErrorBase
import app.error.FeatureError
import app.error.MailSafePackError
import app.error.LorveMexError
import app.error.OpenFollowUrlError
import app.error.OpenStatusIndividualMessageError
import app.error.PointError
import app.error.SessionFailure
import app.error.UserIdentityError
import app.model2.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.time.OffsetDateTime

/**
 * Refreshes the session token, then refetches every home data source and reports one combined
 * outcome; individual results are not returned, only the highest-priority failure kind.
 */
internal suspend fun GetHomeDataUsecaseImpl.refetchHomeData(
    scope: CoroutineScope
): Result<Unit, ApiErrorResult> {
    // The token refresh runs first so that no fetch starts with a stale session; any refresh
    // failure returns here, before any request is launched.
    val refreshTokenResult = userTokenRepository.refreshToken()
    if (refreshTokenResult is Result.Failure) {
        // The when is exhaustive over SessionFailure, so a new subtype will not compile until it
        // is mapped to an ApiErrorResult.
        return when (val error = refreshTokenResult.error) {
            is SessionFailure.NetworkFailure -> {
                Result.Failure(
                    ApiErrorResult.NetworkError(error.message, error.cause)
                )
            }
            is SessionFailure.IpLockFailure -> {
                Result.Failure(
                    ApiErrorResult.IpLockError(error.message, error.cause)
                )
            }
            is SessionFailure.ApiFailure -> {
                Result.Failure(
                    ApiErrorResult.ApiError(error.message, error.cause)
                )
            }
            is SessionFailure.LogoutFailure -> {
                Result.Failure(
                    ApiErrorResult.LogoutError(error.message, error.cause)
                )
            }
            is SessionFailure.InternalFailure -> {
                Result.Failure(
                    ApiErrorResult.InternalError(error.message, error.cause)
                )
            }
        }
    }

    // These eleven fetches start concurrently in the caller's scope; none depends on another's
    // result.
    val billingInfo = scope.async {
        billingRepository.fetchLatest()
    }

    val point = scope.async {
        pointRepository.fetch()
    }

    val lorveMexInfo = scope.async {
        lorveMexRepository.refetch()
    }

    val banner = scope.async {
        bannerRepository.refetch()
    }

    val feature = scope.async {
        featureRepository.fetchAccount()
    }

    val cmsEmergencyNotification = scope.async {
        niftopEmergencyNotificationRepository.refetch()
    }

    val appEmergencyNotification = scope.async {
        appEmergencyNotificationRepository.fetch()
    }

    val globalAnnouncement = scope.async {
        globalAnnouncementRepository.refetch()
    }

    val individualAnnouncement = scope.async {
        individualAnnouncementRepository.refetch()
    }

    val mailSafePack = scope.async {
        mailSafePackRepository.refetch()
    }

    val userIdentity = scope.async {
        userIdentityRepository.refetch()
    }

    // Every result is awaited before any is inspected, so a failure in one source never cancels or
    // skips the others.
    val billingInfoResult = billingInfo.await()
    val pointResult = point.await()
    val lorveMexResult = lorveMexInfo.await()
    val globalAnnouncementResult = globalAnnouncement.await()
    val individualAnnouncementResult = individualAnnouncement.await()
    val bannerResult = banner.await()
    val featureResult = feature.await()
    val niftopCmsEmergencyNotificationResult = cmsEmergencyNotification.await()
    val appEmergencyNotificationResult = appEmergencyNotification.await()
    val mailSafePackResult = mailSafePack.await()
    val userIdentityResult = userIdentity.await()

    // Read from the cache only after userIdentity has been awaited, so the collabo state reflects
    // this refetch rather than an earlier one.
    val homeData = userIdentityRepository.cache().userIdentity.value

    val collabo2 = homeData?.collabo2
    // Only an unopened collabo fetches the follow URL config in its own coroutine
    val openFollowUrlResult = if (collabo2 == null || collabo2.opened) {
        openFollowUrlRepository.fetchCachedConfig()
    } else {
        scope.async {
            openFollowUrlRepository.fetchConfig()
        }.await()
    }

    // The cache is read again here rather than reusing homeData; the value comes from the same
    // completed refetch.
    val openedAt = userIdentityRepository.cache().userIdentity.value?.collabo2?.openedAt
    val oneMonthLater = openedAt?.plusMonths(1)
    // Refetches while no opening time is known or within one month of it; for example, opened 20
    // days ago refetches, opened 40 days ago uses the cached message.
    val openStatusIndividualMessageResult = if (oneMonthLater == null || oneMonthLater > OffsetDateTime.now()) {
        scope.async {
            openStatusIndividualMessageRepository.refetch()
        }.await()
    } else {
        openStatusIndividualMessageRepository.fetchCached()
    }

    // Listeners are notified and the timestamp saved before the error checks, so both happen even
    // when a failure is returned below.
    eventFlow.emit(Unit)
    tutorialTimestampStore.saveLastShown(OffsetDateTime.now())

    // Failures are reported by kind in this priority order; within a kind the first matching result wins
    val maintenanceError: ErrorBase? =
        (billingInfoResult as? Result.Failure<*>)?.error as? BillingError.Maintenance
            ?: (pointResult as? Result.Failure<*>)?.error as? PointError.Maintenance
            ?: (lorveMexResult as? Result.Failure<*>)?.error as? LorveMexError.Maintenance
            ?: (globalAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.Maintenance
            ?: (individualAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.Maintenance
            ?: (mailSafePackResult as? Result.Failure<*>)?.error as? MailSafePackError.Maintenance
            ?: (userIdentityResult as? Result.Failure<*>)?.error as? UserIdentityError.Maintenance
            ?: (openFollowUrlResult as? Result.Failure<*>)?.error as? OpenFollowUrlError.Maintenance
            ?: (openStatusIndividualMessageResult as? Result.Failure<*>)?.error as? OpenStatusIndividualMessageError.Maintenance
    if (maintenanceError != null) {
        return Result.Failure(
            ApiErrorResult.MaintenanceError(maintenanceError.message, maintenanceError.cause)
        )
    }

    // Only the announcement and user identity sources can produce an internal error here; internal
    // failures from other sources fall through.
    val internalError: ErrorBase? =
        (globalAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.Internal
            ?: (individualAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.Internal
            ?: (userIdentityResult as? Result.Failure<*>)?.error as? UserIdentityError.Internal
    if (internalError != null) {
        return Result.Failure(
            ApiErrorResult.InternalError(internalError.message, internalError.cause)
        )
    }

    val ipLockError: ErrorBase? =
        (billingInfoResult as? Result.Failure<*>)?.error as? BillingError.IpLock
            ?: (pointResult as? Result.Failure<*>)?.error as? PointError.IpLock
            ?: (lorveMexResult as? Result.Failure<*>)?.error as? LorveMexError.IpLock
            ?: (globalAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.IpLock
            ?: (individualAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.IpLock
            ?: (mailSafePackResult as? Result.Failure<*>)?.error as? MailSafePackError.IpLock
            ?: (userIdentityResult as? Result.Failure<*>)?.error as? UserIdentityError.IpLock
            ?: (openFollowUrlResult as? Result.Failure<*>)?.error as? OpenFollowUrlError.IpLock
            ?: (openStatusIndividualMessageResult as? Result.Failure<*>)?.error as? OpenStatusIndividualMessageError.IpLock
    if (ipLockError != null) {
        return Result.Failure(
            ApiErrorResult.IpLockError(ipLockError.message, ipLockError.cause)
        )
    }

    // The logout check also covers the emergency notification, banner and feature sources, which
    // the maintenance and IP lock checks leave out.
    val logoutError: ErrorBase? =
        (billingInfoResult as? Result.Failure<*>)?.error as? BillingError.Logout
            ?: (pointResult as? Result.Failure<*>)?.error as? PointError.Logout
            ?: (lorveMexResult as? Result.Failure<*>)?.error as? LorveMexError.Logout
            ?: (globalAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.Logout
            ?: (individualAnnouncementResult as? Result.Failure<*>)?.error as? AnnouncementError.Logout
            ?: (niftopCmsEmergencyNotificationResult as? Result.Failure<*>)?.error as? EmergencyNotificationError.Logout
            ?: (appEmergencyNotificationResult as? Result.Failure<*>)?.error as? EmergencyNotificationError.Logout
            ?: (bannerResult as? Result.Failure<*>)?.error as? BannerError.Logout
            ?: (featureResult as? Result.Failure<*>)?.error as? FeatureError.Logout
            ?: (mailSafePackResult as? Result.Failure<*>)?.error as? MailSafePackError.Logout
            ?: (userIdentityResult as? Result.Failure<*>)?.error as? UserIdentityError.Logout
            ?: (openFollowUrlResult as? Result.Failure<*>)?.error as? OpenFollowUrlError.Logout
            ?: (openStatusIndividualMessageResult as? Result.Failure<*>)?.error as? OpenStatusIndividualMessageError.Logout
    if (logoutError != null) {
        return Result.Failure(
            ApiErrorResult.LogoutError(logoutError.message, logoutError.cause)
        )
    }

    // Reached also when some sources failed with a kind not checked above, such as a banner
    // maintenance error; those failures are treated as success.
    return Result.Success(Unit)
}
