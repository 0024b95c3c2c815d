/*
 * Runs the password login, SMS code request and SMS code login flows through their view models and
 * Compose screens. These are built over one token repository and one SMS repository, which share a
 * server, a database and an IO scope. View model tests start collecting the one-shot event flows
 * on the main thread before acting. They then run the main looper and the compose clock with
 * waitUntil until the state settles, and compare the texts of the new messages. Screen tests host
 * the containers in a bare ComponentActivity and find and drive them by their visible text, while
 * the SMS text handler and the SMS input field are checked on their own.
 */
package app.account.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.analytics.AnalyticsDelegates
import app.login.SmsInputField
import app.model.NavigationItem
import app.remote.RemoteModule
import app.remote.SmsSendDataSourceRemoteImpl
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.AnalyticsTracker
import app.repository.DeviceInfoProviderImpl
import app.repository.SmsSendRepositoryImpl
import app.repository.UserTokenRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The login, SMS request and SMS login screens and view models as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; the view models need only a Context.
@Config(application = Application::class)
class LoginJobsTest {
    // The screens are shown in a plain activity: MainActivity, which hosts them in the app, comes later.
    @get:Rule val rule = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer().start()
    private val database = StorageModule.database(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Main.immediate starts a collector at once when launched from the main thread, where the test
     * runs, so collect subscribes before the view model can emit.
     */
    private val collectors = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Each call builds a new remote module; apiPath lets a test move the auth API to a path other
     * than api/.
     */
    private fun remote(apiPath: String = "api/") =
        RemoteModule(server.baseUrl + apiPath, server.baseUrl + "static/", server.baseUrl + "catalog/")

    /**
     * Both repositories launch into the same scope, which stop joins before it closes the
     * database.
     */
    private val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote().authApi), StorageModule.tokenStore(database), scope)
    private val sms = SmsSendRepositoryImpl(SmsSendDataSourceRemoteImpl(remote().authApi), scope)
    /**
     * Because this is lazy, tests that never touch delegates, such as the SMS handler and input
     * field tests, never set up Firebase.
     */
    private val delegates by lazy {
        // Analytics is the real Firebase one; it needs an initialised app.
        if (FirebaseApp.getApps(context).isEmpty()) {
            // The check comes first because initialising the default app a second time throws.
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        }
        AnalyticsDelegates(AnalyticsTracker(), DeviceInfoProviderImpl(context))
    }
    /**
     * Holds the navigation items that the view models pass to the login and request callbacks; the
     * tests compare only the last one.
     */
    private val reported = mutableListOf<NavigationItem>()

    @After
    fun stop() {
        collectors.cancel()
        // Waits for Room queries still running on IO, so none meets the closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
        server.stop()
    }

    /** Runs the main looper, where the view models' coroutines resume, until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The screens' effects run on the rule's clock.
            rule.mainClock.advanceTimeBy(16)
            // The sleep lets the IO scope and the server make progress between passes; check fails
            // the loop with an IllegalStateException after 20 s.
            Thread.sleep(10)
        }
    }

    /**
     * Each call creates and resumes a new ComponentActivity; the empty compose rule finds its
     * nodes without owning the activity.
     */
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    /**
     * Invokes the node's click semantics action directly, without injecting a touch.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** What the screen's snackbar would show: the flows have no replay, so this collects first. */
    private fun <T> collect(flow: Flow<T>): List<T> = mutableListOf<T>().also { list -> collectors.launch { flow.collect { list += it } } }

    @Test
    fun passwordLoginMapsEachErrorToItsMessageOrDialogAndSuccessToThePushPrompt() {
        val vm = LoginViewModel(tokens, delegates)
        val messages = collect(vm.eventFlow)
        // Takes a count of the messages first, then returns the single message this login added,
        // or null when it added none or more than one.
        fun login(id: String, password: String): String? {
            vm.updateTextFieldId(id)
            vm.updatePassword(password)
            val before = messages.size
            vm.login { reported += it }
            waitUntil { !vm.state.value.isLoginProcessing }
            return messages.drop(before).singleOrNull()?.text
        }
        // An empty ID and an empty password each give their own prompt; the wrong password and the
        // next three accounts each give a different mapped rejection text.
        assertEquals("@example IDをご入力ください。", login("", "Pass-1234"))
        assertEquals("パスワードをご入力ください。", login("abc12345", ""))
        assertEquals("@example ID・@example ユーザー名またはパスワードが正しくありません。", login("abc12345", "wrong"))
        // The stand-in's error bodies carry a message beside the code, as a real server's do.
        assertEquals("ログインエラーが規定回数を越えたため、現在ログインがロックされています。\nしばらく時間をおいてから、ログインをお試しください。", login("ghi34567", "Pass-3456"))
        assertEquals("このIDではログインできません。\nこのサービスは@example 接続会員限定となります。", login("jkl45678", "Pass-4567"))
        assertEquals("このIDではログインできません。\nこのサービスは、法人契約の方はこのサービスをご利用いただけません。", login("mno56789", "Pass-5679"))

        // This account gives no message but sets isUnsubscribed, which dismissErrorDialog clears;
        // the token state stays null, so the failed login stored nothing.
        assertNull(login("pqr67890", "Pass-6789"))
        assertTrue(vm.state.value.isUnsubscribed)
        vm.dismissErrorDialog()
        assertFalse(vm.state.value.isUnsubscribed)
        assertNull(tokens.getTokenState().value)

        // A correct login gives no message, opens the push permission prompt, stores the token for
        // abc12345 and reports NavigationItem.Login through the callback.
        assertNull(login("abc12345", "Pass-1234"))
        assertTrue(vm.state.value.isPushPermissionDialogShown)
        assertEquals("abc12345", tokens.getTokenState().value?.niftyId)
        assertEquals(NavigationItem.Login(), reported.last())
        vm.cancelShowPushPermissionDialog()
        assertFalse(vm.state.value.isPushPermissionDialogShown)
    }

    @Test
    fun passwordLoginShowsMaintenanceOnAnUnknownAnswerAndTheNetworkMessageWithoutServer() {
        // This view model's auth API sits under nothing/, so its login gets an answer it does not
        // recognise and ends in the maintenance state.
        val unknown = LoginViewModel(UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote("nothing/").authApi), StorageModule.tokenStore(database), scope), delegates)
        unknown.updateTextFieldId("abc12345")
        unknown.updatePassword("Pass-1234")
        unknown.login { }
        waitUntil { unknown.state.value.isMaintenance }

        val vm = LoginViewModel(tokens, delegates)
        val messages = collect(vm.eventFlow)
        // The collector is already running, so stopping the server now makes only the login
        // request fail to connect. That failure yields the network message rather than
        // maintenance.
        server.stop()
        vm.updateTextFieldId("abc12345")
        vm.updatePassword("Pass-1234")
        vm.login { }
        waitUntil { messages.isNotEmpty() }
        assertEquals("ネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。", messages.single().text)
        assertFalse(vm.state.value.isMaintenance)
    }

    @Test
    fun smsRequestMapsEachErrorToItsMessageAndSuccessLeavesTheButtonEnabled() {
        val vm = SmsRequestViewModel(sms, delegates)
        val messages = collect(vm.messageEvents)
        val completed = collect(vm.sendCompleted)
        fun request(id: String): String? {
            vm.onAccountIdChange(id)
            val before = messages.size
            val sent = completed.size
            vm.requestSms { reported += it }
            // A success emits on sendCompleted and not on messageEvents, so the wait also ends
            // when a new completion arrives.
            waitUntil { !vm.uiState.value.isLoginProcessing && (messages.size > before || completed.size > sent) }
            return messages.drop(before).singleOrNull()?.text
        }
        assertEquals("ご登録の電話番号では、SMSを受信することができませんでした。", request("unknown99"))
        assertEquals("認証コードの発行に必要な電話番号の登録が確認できなかったか、本アプリの利用対象ではないIDが入力されている可能性があります。ご入力の@coralnet ID または @coralnet ユーザー名が正しいか、ご確認ください。", request(""))
        assertEquals("ログインエラーが規定回数を越えたため、現在ログインがロックされています。\nしばらく時間をおいてから、ログインをお試しください。", request("ghi34567"))

        // The first successful request for def23456 leaves one true completion and a code recorded
        // by the server, and reports NavigationItem.SmsRequest.
        assertNull(request("def23456"))
        assertEquals(listOf(true), completed)
        assertFalse(vm.uiState.value.isLoginProcessing)
        assertNotNull(server.lastSmsCode("def23456"))
        assertEquals(NavigationItem.SmsRequest(), reported.last())
        // The stand-in allows five codes an hour for one ID.
        repeat(4) { assertNull(request("def23456")) }
        // Counting the first success, this is the sixth request for the ID, and the server refuses
        // it with the limit message.
        assertEquals("1日で送信できる認証コードの上限に達してしまったため、24時間以上経ってから認証コードでのログインをお試しください。", request("def23456"))
    }

    @Test
    fun smsLoginTakesTheRouteIdResendsAndLogsInWithTheSentCodeOnly() {
        val vm = SmsLoginViewModel(tokens, sms, delegates)
        val messages = collect(vm.eventsFlow)
        fun run(action: () -> Unit): String? {
            val before = messages.size
            action()
            // A successful login shows no message, so the push permission dialog also ends the
            // wait.
            waitUntil { !vm.uiState.value.isLoginProcessing && (messages.size > before || vm.uiState.value.isPushPermissionDialogShown) }
            return messages.drop(before).singleOrNull()?.text
        }
        // Without an account ID, and then without a code, the view model answers with a different
        // prompt each time.
        assertEquals("@examplenet IDをご入力ください。", run { vm.login { } })
        vm.updateAccountId("abc12345")
        assertEquals("認証コードをご入力ください。", run { vm.login { } })

        // resend asks the server for a new code for the entered ID; lastSmsCode then returns it,
        // and !! fails the test if none was recorded.
        assertEquals("SMS認証コードを再送信しました。", run { vm.resend() })
        val code = server.lastSmsCode("abc12345")!!
        // The code goes to the code login, not to the password login.
        vm.updateOtpPassword("Pass-1234")
        assertEquals("認証コードが正しくありません。", run { vm.login { } })

        // With the code the server sent, the login succeeds and stores the token for the same ID.
        vm.updateOtpPassword(code)
        assertNull(run { vm.login { reported += it } })
        assertEquals(NavigationItem.SmsLogin(), reported.last())
        assertTrue(vm.uiState.value.isPushPermissionDialogShown)
        assertEquals("abc12345", tokens.getTokenState().value?.niftyId)
    }

    @Test
    fun theCodeIsReadFromTheSmsTextOnlyWithConsent() {
        val codes = mutableListOf<String>()
        val started = mutableStateOf(true)
        // The texts below show that a run of six digits is taken as a code and a four-digit one is
        // not.
        val handler = SmsRetrieverReceiverHandler(6, { codes += it }, started)
        fun sms(text: String, result: Int = Activity.RESULT_OK) =
            handler.invoke(ActivityResult(result, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text)))

        // The other digit groups here (date, time, minutes and phone number) hold no six
        // consecutive digits, so only 482913 is passed on and started is reset to false.
        sms("12/13 09:30 認証コード: 482913 (有効期限10分) 問い合わせ 0120-123-456")
        assertEquals(listOf("482913"), codes)
        assertFalse(started.value)

        started.value = true
        // Neither a four-digit code nor a cancelled result adds a code, even when the cancelled
        // text is six digits; started still ends false.
        sms("認証コード 1234")
        sms("482913", Activity.RESULT_CANCELED)
        assertEquals(listOf("482913"), codes)
        assertFalse(started.value)
    }

    @Test
    fun loginScreenLinksMessagesAndLogin() {
        val opened = mutableListOf<String>()
        // Only the first two of the four direction callbacks record anything, and the two forgot
        // links must call them in that order.
        show { LoginScreenContainer(viewModel = LoginViewModel(tokens, delegates), directions = LoginDirections({ opened += "id" }, { opened += "sms" }, {}, {})) }
        click("@sample IDを忘れた方")
        click("パスワードを忘れた方")
        assertEquals(listOf("id", "sms"), opened)
        // With both fields empty, the ID prompt must appear as a node on screen, which shows that
        // the screen displays the event flow's message.
        click("ログイン")
        waitUntil { rule.onAllNodes(hasText("@example IDをご入力ください。")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("@acme ID または @acmeユーザー名").performTextInput("abc12345")
        rule.onNodeWithText("パスワード").performTextInput("Pass-1234")
        // Revealing the password makes its text a node that the next line can find.
        click("表示")
        rule.onNodeWithText("Pass-1234").assertExists()
        click("ログイン")
        waitUntil { tokens.getTokenState().value != null }
    }

    @Test
    fun smsRequestScreenLeadsToTheSmsLoginScreenWithItsId() {
        val toLogin = mutableListOf<String>()
        val request = SmsRequestViewModel(sms, delegates)
        // The second direction takes the account ID from the view model's state at the moment the
        // screen navigates; that ID is then handed to the SMS login screen.
        show { SmsRequestScreenContainer(viewModel = request, directions = SmsRequestDirections({}, { toLogin += request.uiState.value.accountId }, {}, {})) }
        rule.onNodeWithText("@coralnet ID または @coralnetユーザー名").performTextInput("abc12345")
        click("SMSで認証コードを受け取る")
        waitUntil { toLogin.isNotEmpty() }

        val login = SmsLoginViewModel(tokens, sms, delegates)
        show { SmsLoginScreenContainer(viewModel = login, navigation = SmsLoginDirections({}, {}), accountId = toLogin.single()) }
        // The code field is filled with the code the server recorded for that ID during the
        // request above.
        rule.onNodeWithText("認証コード").performTextInput(server.lastSmsCode("abc12345")!!)
        click("認証コードでログイン")
        waitUntil { tokens.getTokenState().value?.niftyId == "abc12345" }
    }

    @Test
    fun theSmsFieldsDoneKeySendsOnlyWhileItsButtonIsEnabled() {
        val disabled = mutableStateOf(true)
        var sent = 0
        // disabled is snapshot state, so changing it recomposes the field with the new value.
        show { SmsInputField(inputText = "abc12345", placeholder = "ID", buttonName = "送信", onClick = { sent++ }, disabled = disabled.value) }
        rule.onNodeWithText("abc12345").performImeAction()
        // The Done key does nothing while the field is disabled; after it is enabled, one press
        // calls onClick exactly once.
        assertEquals(0, sent)
        disabled.value = false
        rule.onNodeWithText("abc12345").performImeAction()
        assertEquals(1, sent)
    }
}
