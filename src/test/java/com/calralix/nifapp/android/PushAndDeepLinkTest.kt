/*
 * Feeds push data to AppFirebaseMessagingService and starts MainActivity with push extras, a
 * custom-scheme view intent or dynamic link data, checking what Android receives. receive() builds
 * a fresh service for each message, and posted notifications are read from the NotificationManager
 * shadow under the hash code of the message id. host stays null in tests that only use the
 * service, and startSignedIn sets it for tests that need the UI. Tapped-push tests then check the
 * server's read state and the browser intents that the app starts.
 */
package com.calralix.nifapp.android

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import com.calralix.nifapp.android.services.AppFirebaseMessagingService
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Push messages, the push token, tapped pushes, nifapp:// deep links and dynamic links, as Android delivers them. */
@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Null until a test starts the app, so the hook below stops it only when it was set.
     */
    private var host: AppHost? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() { host?.stop() }

    /**
     * Map plus pairs replaces keys that already exist: push("id" to "b-1") keeps the other
     * defaults and swaps only the id.
     */
    private fun push(vararg extra: Pair<String, String>) = mapOf(
        "title" to "Point campaign", "body" to "Double points", "id" to "g-1", "type" to "global",
        "category" to "point", "url" to "https://campaign.example/spring") + extra

    /**
     * create() runs the service's onCreate before each message is delivered.
     */
    private fun receive(data: Map<String, String>) = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The app, signed in past the tutorial, started with [intent]; waits until [text] shows. */
    private fun startSignedIn(intent: Intent, text: String) {
        host = AppHost(rule).signIn("abc12345", "Pass-1234").start(intent)
        host!!.waitFor(text)
    }

    @Test
    fun aPushPostsANotificationOnItsChannelWhoseTapOpensTheAnnouncementOrBillingDeepLink() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive(push())
        receive(push("id" to "b-1", "type" to "invoice", "transition_type" to "billing"))
        // Looked up with a null tag and the id's hash code, so each message id gets its own
        // notification slot.
        val announcement = notifications.getNotification(null, "g-1".hashCode())
        val billing = notifications.getNotification(null, "b-1".hashCode())
        assertEquals(app.getString(R.string.default_notification_channel_id), announcement.channelId)
        // The url value is percent-encoded inside the deep link's query.
        assertEquals("nifapp://announcement?id=g-1&type=global&category=point&url=https%3A%2F%2Fcampaign.example%2Fspring",
            shadowOf(announcement.contentIntent).savedIntent.dataString)
        // The billing push still carries a category and a url from push(), yet its link keeps only
        // id and type.
        assertEquals("nifapp://billing?id=b-1&type=invoice", shadowOf(billing.contentIntent).savedIntent.dataString)
    }

    @Test
    fun withoutTheNotificationPermissionOrWithAMissingKeyNothingIsPosted() {
        // Sent before the permission is granted; the second message has the permission but lacks
        // url, so neither one is posted.
        receive(push())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive(push() - "url")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aNewPushTokenRegistersTheDeviceWithTheServer() {
        host = AppHost(rule)
        // Logs in through the repository without starting the activity, so a token exists when
        // onNewToken arrives.
        runBlocking { host!!.component.userTokenRepositoryProvider.get().login("abc12345", "Pass-1234") }
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        host!!.waitUntil { host!!.server.pushToken("abc12345") == "token-2" }
    }

    @Test
    fun aTappedPushOpensTheAnnouncementScreenWhichOpensItsUrlOnceAndMarksItRead() {
        startSignedIn(Intent(app, MainActivity::class.java).apply { push().forEach { (key, value) -> putExtra(key, value) } }, "Maintenance notice")
        host!!.waitUntil { host!!.server.isRead("abc12345", "g-1") }
        // The announcement's url is opened in the browser.
        assertEquals("https://campaign.example/spring", shadowOf(app).nextStartedActivity.dataString)
        host!!.waitUntil { true }
        // After a further wait no second browser intent is queued, so the url is opened only once.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aTappedBillingPushOpensTheBillingTab() {
        // Waits for a month heading that only the billing tab shows.
        startSignedIn(Intent(app, MainActivity::class.java).putExtra("transition_type", "billing").putExtra("id", "b-1"), "2026年2月")
    }

    @Test
    fun aNifappViewIntentOpensTheAnnouncementScreenAndADynamicLinkAtStartIsHandled() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nifapp://announcement"), app, MainActivity::class.java)
        val link = DynamicLinkData(null, "https://app.example/campaign", 0, 0L, null, null)
        // Stored under the extra key that the dynamic links library reads from an incoming intent.
        SafeParcelableSerializer.serializeToIntentExtra(link, intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        startSignedIn(intent, "Maintenance notice")
        // Success is seen only through the log line written when the link is obtained.
        host!!.waitUntil { ShadowLog.getLogs().any { it.msg == "Get dynamic link successfully." } }
    }
}
