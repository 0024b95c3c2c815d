/*
 * Remote data source contracts that the repositories depend on. Calls for user data take the
 * signed-in UserToken. Banners, features, emergency notices and app status take no token. Login
 * calls take credentials or token strings instead of a UserToken.
 */
package app.remote

import app.error.AnnouncementError
import app.error.AppStatusFailure
import app.error.BannerError
import app.error.BillingError
import app.error.DeviceError
import app.error.EmergencyNotificationError
import app.error.FeatureError
import app.error.LoginError
import app.error.LorveMexError
import app.error.MailCountError
import app.error.MailSafePackError
import app.error.OpenFollowUrlError
import app.error.OpenStatusIndividualMessageError
import app.error.OtpLoginError
import app.error.RevokeTokenError
import app.error.SmsSendFailure
import app.error.SsoSessionFailure
import app.error.TokenRefreshFailure
import app.model.Announcement
import app.model.AppStatus
import app.model.PrizeBanners
import app.model.Billing
import app.model.DataPlanUsage
import app.model.Device
import app.model.EmergencyNotification
import app.model.Feature
import app.model.MailCount
import app.model.MailSafePack
import app.model.OpenFollow
import app.model.OpenStatusIndividualMessage
import app.model.Result
import app.model.SsoSession
import app.model.UserToken

// The calls the repositories make to the provider's API, one interface a data source; each
// returns a Result and never throws.

interface UserTokenDataSource {
    /**
     * Trades a username and password for a UserToken; a rejected login comes back as a LoginError.
     */
    suspend fun getUserToken(username: String, password: String): Result<UserToken, LoginError>
    /**
     * The same exchange with a one-time code in place of the password, typed with OtpLoginError.
     */
    suspend fun getUserTokenWithOtp(username: String, otpCode: String): Result<UserToken, OtpLoginError>
    /**
     * Takes only the refresh token string, not a whole UserToken, and yields a new UserToken.
     */
    suspend fun refreshUserToken(refreshToken: String): Result<UserToken, TokenRefreshFailure>
    /**
     * Revocation takes a raw token string; success carries only Unit.
     */
    suspend fun revokeUserToken(token: String): Result<Unit, RevokeTokenError>
}

interface DeviceDataSource {
    suspend fun setDevice(token: UserToken, device: Device): Result<Unit, DeviceError>
}

interface SsoSessionDataSource {
    suspend fun createSsoSession(userToken: UserToken): Result<SsoSession, SsoSessionFailure>
    /**
     * A refresh needs the current session as well as the user token and returns a replacement
     * session.
     */
    suspend fun refreshSsoSession(userToken: UserToken, ssoSession: SsoSession): Result<SsoSession, SsoSessionFailure>
}

interface AnnouncementDataSource {
    /**
     * Global and individual announcements come from separate calls, one pair for each
     * AnnouncementType source besides BOTH.
     */
    suspend fun getGlobalAnnouncements(userToken: UserToken): Result<List<Announcement>, AnnouncementError>
    suspend fun getIndividualAnnouncements(userToken: UserToken): Result<List<Announcement>, AnnouncementError>
    /**
     * Marking an item read is per list; a global and an individual id go to different calls.
     */
    suspend fun setReadGlobalAnnouncement(userToken: UserToken, id: String): Result<Unit, AnnouncementError>
    suspend fun setReadIndividualAnnouncement(userToken: UserToken, id: String): Result<Unit, AnnouncementError>
}

interface BillingDataSource {
    /**
     * page picks which page of billing history is returned; getLatestBilling returns one entry.
     */
    suspend fun getBilling(token: UserToken, page: Int): Result<List<Billing>, BillingError>
    suspend fun getLatestBilling(token: UserToken): Result<Billing, BillingError>
}

interface LorveMexDataSource {
    /**
     * A Success here may hold null, which is distinct from a Failure.
     */
    suspend fun getLorveMex(token: UserToken): Result<DataPlanUsage?, LorveMexError>
}

interface MailCountDataSource {
    suspend fun getConsumerMailCount(token: UserToken): Result<MailCount?, MailCountError>
    /**
     * Counts mail for the given address; getConsumerMailCount takes no address.
     */
    suspend fun getMailCount(token: UserToken, mailAddress: String): Result<MailCount?, MailCountError>
}

interface MailSafePackDataSource {
    /**
     * As with the other nullable results, a null value is still a Success.
     */
    suspend fun getMailSafePack(token: UserToken): Result<MailSafePack?, MailSafePackError>
}

interface OpenFollowUrlDataSource {
    suspend fun getOpenFollowUrl(userToken: UserToken): Result<OpenFollow?, OpenFollowUrlError>
}

interface OpenStatusIndividualMessageDataSource {
    suspend fun getOpenStatusIndividualMessage(userToken: UserToken): Result<OpenStatusIndividualMessage?, OpenStatusIndividualMessageError>
}

interface BannerDataSource {
    suspend fun getBanner(): Result<PrizeBanners, BannerError>
}

interface FeatureDataSource {
    suspend fun getFeatures(): Result<List<Feature>, FeatureError>
}

interface EmergencyNotificationDataSource {
    /**
     * Its signature matches AppEmergencyNotificationDataSource, but as a separate interface each
     * can be given its own implementation.
     */
    suspend fun getEmergencyNotification(): Result<List<EmergencyNotification>, EmergencyNotificationError>
}

interface AppEmergencyNotificationDataSource {
    suspend fun getEmergencyNotification(): Result<List<EmergencyNotification>, EmergencyNotificationError>
}

interface AppStatusDataSource {
    /**
     * The app status is fetched without any user token.
     */
    suspend fun getAppStatus(): Result<AppStatus, AppStatusFailure>
}
