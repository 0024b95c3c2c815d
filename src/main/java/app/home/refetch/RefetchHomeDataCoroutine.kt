/*
 * Refreshes the user's token, then refetches home data from many repositories and folds their
 * results into one success or UserIdentityFailure. A token refresh failure maps one-to-one to a
 * UserIdentityFailure and returns before any fetch starts. Eleven fetches run as async children of
 * the given scope and are awaited together. Two more fetches depend on the collabo state read
 * afterwards. After emitting on eventFlow and recording the update time, the results are checked
 * for maintenance, internal, IP lock and access token errors in that order.
 */
package app.home.refetch

import app.error.UserIdentityFailure
import app.error.AnnouncementError
import app.error.OpenStatusIndividualMessageError
import app.error.LorveMexError
import app.error.Failure
import app.error.PointError
import app.error.MailSafePackError
import app.error.OpenFollowUrlError
import app.error.TokenRefreshFailure
import app.error.BillingError
import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.HttpException
import java.time.OffsetDateTime

/**
 * The async blocks belong to the passed scope, not to this call, and an exception thrown inside
 * one of them is rethrown by its await below.
 */
internal suspend fun GetHomeDataUsecaseImpl.refetchHomeData(
    scope: CoroutineScope
): Result<Unit, UserIdentityFailure> {
    // The refresh is awaited before anything is launched, so on a refresh failure none of the
    // repositories below are called.
    val refreshTokenResult = userTokenRepository.refresh()
    if (refreshTokenResult is Result.Failure) {
        // The when is exhaustive over TokenRefreshFailure, so a new subtype will not compile until it
        // is mapped to an UserIdentityFailure.
        return when (val error = refreshTokenResult.error) {
            is TokenRefreshFailure.SessionNetworkFailure -> {
                Result.Failure(
                    UserIdentityFailure.NetworkFailure(error.message, error.cause)
                )
            }
            is TokenRefreshFailure.SessionIpLockFailure -> {
                Result.Failure(
                    UserIdentityFailure.IpLockFailure(error.message, error.cause)
                )
            }
            is TokenRefreshFailure.SessionApiFailure -> {
                Result.Failure(
                    UserIdentityFailure.ApiFailure(error.message, error.cause)
                )
            }
            is TokenRefreshFailure.LogoutFailure -> {
                Result.Failure(
                    UserIdentityFailure.AccessTokenFailure(error.message, error.cause)
                )
            }
            is TokenRefreshFailure.SessionInternalFailure -> {
                Result.Failure(
                    UserIdentityFailure.InternalFailure(error.message, error.cause)
                )
            }
        }
    }

    // All eleven are launched before the first await, so they run concurrently; awaiting each one
    // right after launching it would run them one after another.
    val billingInfo = scope.async {
        billingRepository.fetchLatest()
    }

    val point = scope.async {
        pointRepository.refetch()
    }

    val lorveMexInfo = scope.async {
        lorveMexRepository.refetch()
    }

    val banner = scope.async {
        bannerRepository.refetch()
    }

    val feature = scope.async {
        featureRepository.fetchFeatures()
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

    // The await order does not affect which error wins. Banner, feature and both emergency
    // notification results are never inspected below, so their failures never change the returned
    // result.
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

    // This is read only after every fetch, including userIdentityRepository.refetch, has
    // completed.
    val homeData = userIdentityRepository.stateFlow.value

    val collabo = homeData?.collabo
    // Only an unopened collabo fetches the follow URL config in its own coroutine
    val openFollowUrlResult = if (collabo == null || collabo.opened) {
        Result.ok()
    } else {
        // Launching and awaiting at once makes this fetch run sequentially after the parallel
        // batch.
        scope.async {
            openFollowUrlRepository.refetch()
        }.await()
    }

    // This reads the state flow again instead of reusing homeData, so it sees any update made
    // since that read.
    val openedAt = userIdentityRepository.stateFlow.value?.collabo?.openedAt
    val oneMonthLater = openedAt?.plusMonths(1)
    // With no collabo or no openedAt, oneMonthLater is null and the message is fetched. With
    // openedAt 40 days ago, oneMonthLater is already past and the fetch is skipped.
    val openStatusIndividualMessageResult = if (oneMonthLater == null || oneMonthLater > OffsetDateTime.now()) {
        scope.async {
            openStatusIndividualMessageRepository.refetch()
        }.await()
    } else {
        Result.ok()
    }

    // Both steps run before any failure is checked, so listeners are notified and the update time
    // is recorded even when this returns a failure.
    eventFlow.emit(Unit)
    updateTimeRepository.setUpdateTime(OffsetDateTime.now())

    // Failures are reported by kind in this priority order; within a kind the first matching result wins
    // Only the point source reports maintenance.
    val maintenanceError: Failure? =
        (pointResult as? Result.Failure<*, *>)?.error as? PointError.MaintenanceError
    // The two safe casts yield null for a success and for any other error kind, so only a
    // PointError.MaintenanceError reaches here.
    if (maintenanceError != null) {
        return Result.Failure(
            UserIdentityFailure.MaintenanceFailure(maintenanceError.message, maintenanceError.cause)
        )
    }

    // Internal errors are taken only from the two announcement sources and user identity; this
    // chain does not check internal errors from the other sources.
    val internalError: Failure? =
        (globalAnnouncementResult as? Result.Failure<*, *>)?.error as? AnnouncementError.InternalError
            ?: (individualAnnouncementResult as? Result.Failure<*, *>)?.error as? AnnouncementError.InternalError
            ?: (userIdentityResult as? Result.Failure<*, *>)?.error as? UserIdentityFailure.InternalFailure
    if (internalError != null) {
        return Result.Failure(
            UserIdentityFailure.InternalFailure(internalError.message, internalError.cause)
        )
    }

    // The elvis chain stops at the first non-null value. If billing and point both report an IP
    // lock, the billing message and cause are kept. A skipped conditional fetch holds Result.ok()
    // and contributes nothing.
    val ipLockError: Failure? =
        (billingInfoResult as? Result.Failure<*, *>)?.error as? BillingError.IpLockError
            ?: (pointResult as? Result.Failure<*, *>)?.error as? PointError.IpLockError
            ?: (lorveMexResult as? Result.Failure<*, *>)?.error as? LorveMexError.IpLockError
            ?: (globalAnnouncementResult as? Result.Failure<*, *>)?.error as? AnnouncementError.IpLockError
            ?: (individualAnnouncementResult as? Result.Failure<*, *>)?.error as? AnnouncementError.IpLockError
            ?: (mailSafePackResult as? Result.Failure<*, *>)?.error as? MailSafePackError.SessionIpLockError
            ?: (userIdentityResult as? Result.Failure<*, *>)?.error as? UserIdentityFailure.IpLockFailure
            ?: (openFollowUrlResult as? Result.Failure<*, *>)?.error as? OpenFollowUrlError.IpLockError
            ?: (openStatusIndividualMessageResult as? Result.Failure<*, *>)?.error as? OpenStatusIndividualMessageError.IpLockError
    if (ipLockError != null) {
        // A cause that is not an HttpException becomes null here.
        return Result.Failure(
            UserIdentityFailure.IpLockFailure(ipLockError.message, ipLockError.cause as? HttpException)
        )
    }

    val logoutError: Failure? =
        (billingInfoResult as? Result.Failure<*, *>)?.error as? BillingError.AccessTokenError
            ?: (pointResult as? Result.Failure<*, *>)?.error as? PointError.AccessTokenError
            ?: (lorveMexResult as? Result.Failure<*, *>)?.error as? LorveMexError.AccessTokenError
            ?: (globalAnnouncementResult as? Result.Failure<*, *>)?.error as? AnnouncementError.AccessTokenError
            ?: (individualAnnouncementResult as? Result.Failure<*, *>)?.error as? AnnouncementError.AccessTokenError
            ?: (mailSafePackResult as? Result.Failure<*, *>)?.error as? MailSafePackError.SessionAccessTokenError
            ?: (userIdentityResult as? Result.Failure<*, *>)?.error as? UserIdentityFailure.AccessTokenFailure
            ?: (openFollowUrlResult as? Result.Failure<*, *>)?.error as? OpenFollowUrlError.AccessTokenError
            ?: (openStatusIndividualMessageResult as? Result.Failure<*, *>)?.error as? OpenStatusIndividualMessageError.AccessTokenError
    // Every access token error, whatever its source, is reported as
    // UserIdentityFailure.AccessTokenFailure with the first matching message and cause.
    if (logoutError != null) {
        return Result.Failure(
            UserIdentityFailure.AccessTokenFailure(logoutError.message, logoutError.cause)
        )
    }

    // Reached also when some sources failed with a kind not checked above, such as a network
    // error; those failures are treated as success.
    return Result.Success(Unit)
}
