/*
 * Calls each remote data source built by RemoteModule against a StubServer loaded from
 * stubs/stub-data.json, one test per API group. The tests check the Result values and error types
 * that come back. Each test gets a server and a RemoteModule pointed at its api, static and
 * catalog paths, and stop shuts the server afterwards. The value and error helpers cast a Result
 * to Success or Failure, so the wrong branch ends the test with a ClassCastException. Several
 * tests also read state kept by the server, such as the last SMS code, the stored push token and
 * read flags.
 */
package app.remote

import app.error.SmsSendFailure
import app.error.AnnouncementError
import app.error.LoginError
import app.error.OtpLoginError
import app.error.SsoSessionFailure
import app.error.PointError
import app.error.TokenRefreshFailure
import app.error.MailCountError
import app.model.Device
import app.model.DeviceDetails
import app.model.Result
import app.model.UserToken
import app.model.UserType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StubServer
import java.io.File

/** The data sources against the stand-in server, grouped by API. */
class RemoteDataSourcesTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test starts its own server from the
     * unchanged data file.
     */
    private val server = StubServer(File("stubs/stub-data.json")).start()
    private val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    private val auth = UserTokenDataSourceRemoteImpl(remote.authApi)

    @After fun stop() = server.stop()

    /**
     * Throws ClassCastException on a Failure, which fails the test at the cast.
     */
    private fun <V> Result<V, *>.value(): V = (this as Result.Success).value
    /**
     * Throws ClassCastException on a Success; the error may be of any type, so callers check it
     * with is or ::class.
     */
    private fun Result<*, *>.error(): Any? = (this as Result.Failure).error
    /**
     * Logs in through the password API and returns the token; most checks use the default account.
     */
    private fun login(id: String = "abc12345", pw: String = "Pass-1234"): UserToken = runBlocking { auth.getUserToken(id, pw).value() }
    /**
     * A real token with its access token replaced: its refresh token still works, but calls made
     * with it fail with the access-token errors checked below.
     */
    private val badToken get() = login().copy(accessToken = "revoked")

    @Test
    fun authPasswordLoginRefreshAndRevoke() = runBlocking {
        val token = login()
        assertEquals("abc12345", token.niftyId)
        // Each account/password pair maps to the login error class it must produce; the pair
        // string is also the assertion message.
        for ((login, error) in listOf(
            "abc12345/wrong" to LoginError.InputIncorrectError::class, "ghi34567/Pass-3456" to LoginError.IpLockError::class,
            "jkl45678/Pass-4567" to LoginError.NoLicensePleasyError::class, "mno56789/Pass-5679" to LoginError.NoLicenseCorporationError::class,
            "pqr67890/Pass-6789" to LoginError.UnsubscribeUserLoginError::class,
        )) assertEquals(login, error, auth.getUserToken(login.substringBefore("/"), login.substringAfter("/")).error()!!::class)

        // Refresh takes the refresh token with a Bearer prefix and hands back a new access token.
        val refreshed = auth.refreshUserToken("Bearer " + token.refreshToken).value()
        assertNotEquals(token.accessToken, refreshed.accessToken)
        // Sending the same refresh token a second time fails with LogoutFailure, so each refresh
        // token works only once.
        assertTrue(auth.refreshUserToken("Bearer " + token.refreshToken).error() is TokenRefreshFailure.LogoutFailure)
        // Revoking the newer refresh token makes it fail in the same way.
        assertEquals(Unit, auth.revokeUserToken(refreshed.refreshToken).value())
        assertTrue(auth.refreshUserToken("Bearer " + refreshed.refreshToken).error() is TokenRefreshFailure.LogoutFailure)
    }

    @Test
    fun authSmsCodeLogin() = runBlocking {
        val sms = SmsSendDataSourceRemoteImpl(remote.authApi)
        // After a send, the server keeps the code, which lastSmsCode reads back for the correct
        // OTP login below.
        assertEquals(Unit, sms.sendSms("abc12345").value())
        assertTrue(auth.getUserTokenWithOtp("abc12345", "000000x").error() is OtpLoginError.LoginInputIncorrectError)
        assertEquals("abc12345", auth.getUserTokenWithOtp("abc12345", server.lastSmsCode("abc12345")!!).value().niftyId)
        assertTrue(sms.sendSms("nobody").error() is SmsSendFailure.ParameterFailure)
        assertTrue(sms.sendSms("ghi34567").error() is SmsSendFailure.IpLockFailure)
        // The first send plus these four make five sends for the account; the next one is refused
        // with SendLimitFailure.
        repeat(4) { sms.sendSms("abc12345") }
        assertTrue(sms.sendSms("abc12345").error() is SmsSendFailure.SendLimitFailure)
    }

    @Test
    fun authIdentityDeviceAndSsoSession() = runBlocking {
        val token = login()
        val me = UserIdentityDataSourceRemoteImpl(remote.authApi).getUserIdentity(token).value()
        assertEquals(UserType.Conmem, me.userType)
        // The default account has an opened collabo entry; the second account has none at all.
        assertTrue(me.collabo!!.opened)
        assertNull(UserIdentityDataSourceRemoteImpl(remote.authApi).getUserIdentity(login("def23456", "Pass-5678")).value().collabo)

        // value() only checks success; the push token that was sent is then read back from the
        // server.
        DeviceRemoteDataSource(remote.authApi).setDevice(token, Device(DeviceDetails(osVersion = "35", name = "Pixel"), "push-1")).value()
        assertEquals("push-1", server.pushToken("abc12345"))

        val sso = SsoSessionDataSourceRemoteImpl(remote.authApi)
        val session = sso.createSsoSession(token).value()
        // Refreshing a session keeps its id.
        assertEquals(session.id, sso.refreshSsoSession(token, session).value().id)
        assertTrue(sso.createSsoSession(badToken).error() is SsoSessionFailure.AccessTokenFailure)
    }

    @Test
    fun niftyItemsMissingItemsAndBadToken() = runBlocking {
        val full = login()
        val bare = login("def23456", "Pass-5678")
        val point = PointDataSourceRemoteImpl(remote.niftyApi)
        // full has every item and bare has none; a missing item comes back as a Success holding
        // null, not as an error.
        assertEquals(1200L, point.getPoint(full).value()!!.points)
        assertNull(point.getPoint(bare).value())
        assertTrue(point.getPoint(badToken).error() is PointError.AccessTokenError)

        val billing = BillingRemoteDataSource(remote.niftyApi)
        // Asking for 2 entries gives months 3 then 2, newest first.
        assertEquals(listOf(3, 2), billing.getBilling(full, 2).value().map { it.month })
        // With no billing, the latest result is still a Success, with exists set to false.
        assertFalse(billing.getLatestBilling(bare).value().exists)

        val mail = MailCountRemoteDataSource(remote.niftyApi)
        assertTrue(mail.getConsumerMailCount(full).value()!!.unread)
        assertTrue(mail.getMailCount(full, "taro@mail.provider.example").value()!!.unread)
        assertNull(mail.getConsumerMailCount(bare).value())
        // With the rejected token, mail count fails with a MailCountError.
        assertTrue(mail.getMailCount(badToken, "taro@mail.provider.example").error() is MailCountError)

        assertEquals("LorveMex 10GB", LorveMexRemoteDataSource(remote.niftyApi).getLorveMex(full).value()!!.planName)
        assertEquals("subscribed", MailSafePackRemoteDataSource(remote.niftyApi).getMailSafePack(full).value()!!.mailAddress)
        assertEquals("https://www.provider.example/follow/start", OpenFollowUrlRemoteDataSource(remote.niftyApi).getOpenFollowUrl(full).value()!!.url)
        assertNull(OpenStatusIndividualMessageDataSourceRemoteImpl(remote.niftyApi).getOpenStatusIndividualMessage(bare).value())
    }

    @Test
    fun pointMaintenanceIsItsOwnError() = runBlocking {
        // Maintenance is served from a temp copy with pointMaintenance set to true, on a second
        // server; finally stops that server even when an assertion fails.
        val data = File.createTempFile("stub-data", ".json").apply {
            writeText(File("stubs/stub-data.json").readText().replace("\"pointMaintenance\": false", "\"pointMaintenance\": true"))
        }
        val down = StubServer(data).start()
        try {
            val api = RemoteModule(down.baseUrl + "api/", down.baseUrl + "static/", down.baseUrl + "catalog/")
            val token = UserTokenDataSourceRemoteImpl(api.authApi).getUserToken("abc12345", "Pass-1234").value()
            // Maintenance comes back as PointError.MaintenanceError, not as a missing point.
            assertTrue(PointDataSourceRemoteImpl(api.niftyApi).getPoint(token).error() is PointError.MaintenanceError)
        } finally {
            down.stop()
        }
    }

    @Test
    fun announcementsListAndMarkRead() = runBlocking {
        val token = login()
        val source = AnnouncementRemoteSource(remote.announcementApi)
        // g-1 starts unread and g-2 read; after g-1 is marked, every global announcement reads as
        // read.
        assertEquals(mapOf("g-1" to false, "g-2" to true), source.getGlobalAnnouncements(token).value().associate { it.id to it.isRead })
        source.setReadGlobalAnnouncement(token, "g-1").value()
        assertTrue(source.getGlobalAnnouncements(token).value().all { it.isRead })
        assertEquals(listOf("i-100"), source.getIndividualAnnouncements(token).value().map { it.id })
        source.setReadIndividualAnnouncement(token, "i-100").value()
        // The individual read flag is checked on the server side, not through the list.
        assertTrue(server.isRead("abc12345", "i-100"))
        assertTrue(source.getIndividualAnnouncements(badToken).error() is AnnouncementError.AccessTokenError)
    }

    @Test
    fun catalogAndAppStatus() = runBlocking {
        // The catalog and app status sources are called without a token.
        val banner = BannerRemoteDataSource(remote.catalogApi).getBanner().value()
        assertTrue(banner.standardBanner.linkUrl!!.startsWith("https://"))
        assertTrue(EmergencyNotificationRemoteDataSource(remote.catalogApi).getEmergencyNotification().value().isNotEmpty())
        assertTrue(FeatureRemoteDataSource(remote.catalogApi).getFeatures().value().all { it.linkUrl != null })
        val status = AppStatusRemoteSource(remote.appStatusApi).getAppStatus().value()
        // The stub data requires version 1 and reports no maintenance.
        assertEquals(1, status.versionInfo.requiredVersion)
        assertFalse(status.maintenanceInfo.isMaintenance)
        assertTrue(AppEmergencyNotificationRemoteSource(remote.appStatusApi).getEmergencyNotification().value().isNotEmpty())
    }
}
