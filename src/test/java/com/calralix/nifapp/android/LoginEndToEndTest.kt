/*
 * Drives MainActivity's login screens through AppHost. It covers password login with each refused
 * case, the SMS code request and code login, a code filled in from an SMS read with the user's
 * consent, and the forgotten-ID link. Each test starts past the tutorial on the login screen,
 * types into fields by index and taps by semantics click action. Results are read from the screen,
 * the stored token's ID, the server's recorded push tokens and SMS codes, and Robolectric's
 * shadows of the activity and application. Two shadows declared at the end replace Play services'
 * SMS consent and Firebase's push token.
 */
package com.calralix.nifapp.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The login jobs as the user does them in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginEndToEndTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var host: AppHost

    @After fun stop() = host.stop()

    /** Taps by the node's click action: the window is short, and links low on the screen lie below it. */
    private fun click(text: String) = rule.onNode(hasText(text)).performSemanticsAction(SemanticsActions.OnClick)

    /** The screen's text fields, top to bottom. */
    private fun field(index: Int): SemanticsNodeInteraction = rule.onAllNodes(hasSetTextAction())[index]

    /** The app past its tutorial, on the login screen. */
    private fun startOnLogin() {
        // signIn() without an ID only marks the tutorial as done, so the app opens on the login
        // screen.
        host = AppHost(rule).signIn().start()
        host.waitFor("@sample IDと初期パスワード")
    }

    private fun login(id: String, password: String) {
        // Field 0 is the ID and field 1 the password, in their top-to-bottom order.
        field(0).performTextReplacement(id)
        field(1).performTextReplacement(password)
        click("ログイン")
    }

    /**
     * Opens the forgotten-password screen, enters the ID and asks for a code; the caller waits for
     * the code screen.
     */
    private fun requestCodeFor(id: String) {
        click("パスワードを忘れた方")
        host.waitFor("SMSで認証コードを受け取る")
        field(0).performTextReplacement(id)
        click("SMSで認証コードを受け取る")
    }

    /** Whether [text] is drawn dark enough to show on the screens' white background. */
    private fun readable(text: String) = host.styleOf(text).color.luminance() < 0.5f

    /**
     * null while no token is stored, so it shows whether a login went through.
     */
    private val storedId get() = host.component.userTokenRepositoryProvider.get().getTokenState().value?.niftyId

    @Test
    @Config(shadows = [TokenGivingMessaging::class])
    fun passwordLoginRefusesEachFaultAndTheRightPasswordOpensHomeWithThePushPrompt() {
        startOnLogin()
        // Every call replaces both fields. Each attempt here changes one thing, so exactly one
        // message is expected.
        login("", "")
        host.waitFor("@example IDをご入力ください。")
        login("abc12345", "")
        host.waitFor("パスワードをご入力ください。")
        login("abc12345", "wrong")
        host.waitFor("@example ID・@example ユーザー名またはパスワードが正しくありません。")
        // Both typed texts must still be drawn dark after the error.
        assertTrue(readable("abc12345") && readable("パスワード"))
        login("ghi34567", "Pass-3456")
        // Each of these two IDs is refused in its own way: a lock message, and then a dialog that
        // キャンセル dismisses.
        host.waitFor("現在ログインがロックされています。")
        login("pqr67890", "Pass-6789")
        host.waitFor("解約後は「マイ サンプル」がご利用いただけません")
        click("キャンセル")
        // None of the refused logins stored a token.
        assertEquals(null, storedId)

        login("abc12345", "Pass-1234")
        host.waitFor("ホーム画面")
        assertEquals("abc12345", storedId)
        // The shadow keeps the last permission request, which must include POST_NOTIFICATIONS once
        // home opens.
        val asked = shadowOf(host.activity.get()).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // The token from the TokenGivingMessaging shadow must reach the server through device
        // registration.
        host.waitUntil { host.server.pushToken("abc12345") == TokenGivingMessaging.TOKEN }
    }

    @Test
    fun theSmsLinkSendsACodeToAKnownIdAndOpensTheCodeLoginAndRefusesAnUnknownId() {
        startOnLogin()
        click("パスワードを忘れた方")
        host.waitFor("SMSで認証コードを受け取る")
        assertTrue(readable("@coralnet ID または @coralnetユーザー名"))
        // An unknown ID is refused with the SMS message, and its typed text must stay readable.
        field(0).performTextReplacement("unknown99")
        click("SMSで認証コードを受け取る")
        host.waitFor("ご登録の電話番号では、SMSを受信することができませんでした。")
        assertTrue(readable("unknown99"))
        field(0).performTextReplacement("def23456")
        click("SMSで認証コードを受け取る")
        host.waitFor("認証コードでログイン")
        // The server recorded a code for the known ID.
        assertTrue(host.server.lastSmsCode("def23456") != null)
    }

    @Test
    fun theSentCodeLogsInAfterAWrongOneAndAResendLeavesOnlyTheNewCode() {
        startOnLogin()
        requestCodeFor("abc12345")
        host.waitFor("認証コードでログイン")
        // The first code is kept so the test can try it again after a resend.
        val first = host.server.lastSmsCode("abc12345")!!
        // This code is expected to be refused.
        field(0).performTextReplacement("000000")
        click("認証コードでログイン")
        host.waitFor("認証コードが正しくありません。")
        click("SMSで認証コードを再送信する")
        host.waitFor("SMS認証コードを再送信しました。")
        val second = host.server.lastSmsCode("abc12345")!!
        // After the resend, the first code must be refused too.
        field(0).performTextReplacement(first)
        click("認証コードでログイン")
        // Requires the resend notice to be gone and the error to be shown, so the error belongs to
        // this attempt and not to the earlier wrong one.
        host.waitUntil { !host.shows("SMS認証コードを再送信しました。") && host.shows("認証コードが正しくありません。") }
        field(0).performTextReplacement(second)
        click("認証コードでログイン")
        host.waitFor("ホーム画面")
        assertEquals("abc12345", storedId)
    }

    @Test
    @Config(shadows = [ListeningSmsRetriever::class])
    fun aCodeReadFromTheSmsWithTheUsersConsentFillsTheCodeField() {
        startOnLogin()
        requestCodeFor("abc12345")
        host.waitFor("認証コードでログイン")
        // Waits until the app has registered a receiver for SMS_RETRIEVED_ACTION, since a
        // broadcast sent earlier would reach no receiver.
        host.waitUntil { shadowOf(host.application).registeredReceivers.any { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) } }
        val consent = Intent("consent")
        // Sends a success status and a consent intent, under the permission that such receivers
        // require.
        host.application.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION,
        )
        // Running the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(host.activity.get())
        // The app must launch the consent intent for a result.
        val asked = activity.nextStartedActivityForResult
        assertEquals("consent", asked.intent.action)
        val code = host.server.lastSmsCode("abc12345")!!
        // The result carries the whole SMS body, with the code inside other text, so the app has
        // to pick the code out of it.
        activity.receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "認証コード: $code (有効期限10分)"))
        // The extracted code must appear on the screen.
        host.waitFor(code)
    }

    @Test
    fun theForgottenIdLinkOpensItsPage() {
        startOnLogin()
        click("@sample IDを忘れた方")
        // The link must start an ACTION_VIEW activity for the forgotten-ID page.
        val opened = shadowOf(host.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.portal.example/mypage/search-id/input", opened.dataString)
    }
}

/** Play services' SMS user consent, which Robolectric has not: listening starts at once; the test sends the SMS broadcast. */
@Implements(SmsRetriever::class)
class ListeningSmsRetriever {
    companion object {
        @JvmStatic @Implementation
        fun getClient(context: Context): SmsRetrieverClient = object : SmsRetrieverClient(context) {
            override fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
            override fun startSmsUserConsent(sender: String?): Task<Void> = Tasks.forResult(null)
        }
    }
}

/** Firebase's push token, which its server hands out and Robolectric cannot reach. */
@Implements(FirebaseMessaging::class)
class TokenGivingMessaging {
    /**
     * Returns a completed task, so the app gets a push token with no network call.
     */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        // Shared with the test, which expects the server to record this exact token.
        const val TOKEN = "push-token-1"
    }
}
