/*
 * Runs three checks under Robolectric, each in a plain ComponentActivity: the URL rule in
 * AppWebViewClient, the entries and taps of SettingsMenu, and the fade of the placeholder
 * modifier. The link test calls shouldOverrideUrlLoading directly with hand-built requests. It
 * then reads back WebViewState, the referer state and the intents the activity started. The drawer
 * test composes SettingsMenu, idles the main looper, and walks the Compose semantics tree to
 * collect clickable rows keyed by their text. The fade test pauses the compose rule's main clock
 * and samples one pixel per frame.
 */
package app.nifty.webview

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.model.NavigationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The web view's link rule and the drawer menu, in an activity as the screens host them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPiecesTest {
    /**
     * An empty rule sets no content of its own; the fade test gives content to a Robolectric
     * activity and uses the rule only for idling, the clock and node capture.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Shared by the link test: AppWebViewClient starts intents on it, and
     * shadowOf(activity).nextStartedActivity reads those intents back.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Builds a main-frame GET request with a gesture and no redirect, so only the URL and the
     * headers vary between cases; headers default to empty.
     */
    private fun request(url: String, headers: Map<String, String> = emptyMap()) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    @Test
    fun webViewKeepsTheAppsSitesAndSendsOthersToTheBrowser() {
        // The state starts on a support.provider.example page; the checks below show which URLs
        // replace it and which leave it as it is.
        val state = WebViewState("https://support.provider.example/mypage/uinfolight.php")
        val referer = mutableStateOf<String?>(null)
        val client = AppWebViewClient(state, mutableStateOf(false), activity, referer)
        val view = WebView(activity)

        // A subdomain of the starting host: false lets the web view load it, the state takes the
        // URL, the request's Referer header lands in referer, and no intent starts.
        val faq = "https://faq.support.provider.example/q?id=1"
        assertFalse(client.shouldOverrideUrlLoading(view, request(faq, mapOf("Referer" to "https://support.provider.example/"))))
        assertEquals(faq, state.url.value)
        assertEquals("https://support.provider.example/", referer.value)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Another host: true stops the web view from loading it and starts an ACTION_VIEW intent
        // with the same URL, while state.url stays on the FAQ page.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://www.portal.example/category/")))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.portal.example/category/", browser.dataString)
        assertEquals(faq, state.url.value)
        // The app's site in a query keeps no other site in the web view.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://www.portal.example/?from=https://support.provider.example/")))
        // nextStartedActivity pops the intent, so each check sees only the one started by the
        // latest call.
        assertEquals("https://www.portal.example/?from=https://support.provider.example/", shadowOf(activity).nextStartedActivity.dataString)

        // A tel: URL is also overridden (true), yet no activity starts for it here, so neither the
        // web view nor the browser gets it.
        assertTrue(client.shouldOverrideUrlLoading(view, request("tel:0120000000")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Flattens the semantics tree depth first, parent before children; the first drawer check
     * compares this order as a list.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Searches the view hierarchy depth first for the first view that is a Compose root, and
     * returns null when there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    /** The drawer's entries (label to row) for a user, and what a tap reports. */
    private fun drawer(isLoggedIn: Boolean, isMobileSubscriber: Boolean, opened: MutableList<String>, logged: MutableList<NavigationItem>): Map<String, SemanticsNode> {
        // Each slot records its own name in opened, so a tap shows which DrawerDirections entry it
        // ran.
        fun slot(name: String): () -> Unit = { opened += name }
        // A fresh activity per call keeps each user's menu apart from the other menus and from the
        // shared activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SettingsMenu(
                isLoggedIn = isLoggedIn,
                isMobileSubscriber = isMobileSubscriber,
                onLogout = slot("logout"),
                onNavigate = { logged += it },
                directions = DrawerDirections(
                    slot("myPage"), slot("lorveMexInfo"), slot("qa"), slot("howToUse"), slot("feedback"),
                    slot("appInfo"), slot("serviceList"), slot("recruitment"), slot("routerRental"),
                ),
            )
        }
        // Idling the main looper lets the first composition finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! throws if no Compose root is found under the decor view.
        val root = activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode
        // Keeps only nodes with a click action and keys them by their joined Text values;
        // associateBy keeps insertion order and, if two rows share a label, keeps only the last
        // one.
        return nodes(root).filter { SemanticsActions.OnClick in it.config }
            .associateBy { it.config[SemanticsProperties.Text].joinToString() }
    }

    @Test
    fun drawerShowsTheEntriesOfEachKindOfUser() {
        val opened = mutableListOf<String>()
        val logged = mutableListOf<NavigationItem>()
        // A user who is logged out and not a mobile subscriber gets eight clickable rows, in
        // exactly this order.
        val plain = drawer(isLoggedIn = false, isMobileSubscriber = false, opened, logged)
        assertEquals(
            listOf("契約の確認", "Q&A（よくあるご質問）", "アプリの使い方", "アプリのご要望、不具合の報告", "アプリ情報", "サービス一覧", "採用情報", "ログアウト"),
            plain.keys.toList(),
        )
        // Logging in adds the mobile registration entry even without a mobile subscription.
        assertTrue("ExampleMobile登録情報確認・変更" in drawer(isLoggedIn = true, isMobileSubscriber = false, opened, logged))
        val mobile = drawer(isLoggedIn = true, isMobileSubscriber = true, opened, logged)
        // A logged-in mobile subscriber gets ten rows, including the router rental row tapped
        // below.
        assertEquals(10, mobile.size)

        // Runs the click actions directly instead of through touch input, in this order, so opened
        // and logged must list them in the same order.
        mobile.getValue("Wi-Fiルーターレンタル").config[SemanticsActions.OnClick].action!!()
        mobile.getValue("採用情報").config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf("routerRental", "recruitment"), opened)
        // Besides its DrawerDirections slot, each tap passes a NavigationItem to onNavigate; these
        // are the keys it reports.
        assertEquals(listOf("router_rental", "nifty_recruit"), logged.map { it.key })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun placeholderFadesTheContentOutAsItShows() {
        // Starts hidden, so the settled frame is the plain red content.
        val visible = mutableStateOf(false)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The placeholder comes before background in the chain, and its colour is transparent.
            Box(Modifier.size(40.dp).testTag("content").placeholder(visible.value, Color.Transparent, null).background(Color.Red))
        }
        rule.waitForIdle()
        // Pausing the clock after idling means the switch to visible runs no frames until the loop
        // below advances them one at a time.
        rule.mainClock.autoAdvance = false
        visible.value = true
        // Frame by frame, the content under a placeholder that has no colour fades from red to the
        // background, passing through shades that are neither.
        val shades = (0 until 60).map {
            rule.mainClock.advanceTimeByFrame()
            // Samples the centre pixel of the 40 dp box after each frame.
            rule.onNodeWithTag("content").captureToImage().asAndroidBitmap().getPixel(20, 20)
        }
        // After 60 frames the content is no longer red.
        assertNotEquals(Color.Red.toArgb(), shades.last())
        // A shade that is neither red nor the final one shows the change happened gradually, not
        // in one step.
        assertTrue(shades.any { it != Color.Red.toArgb() && it != shades.last() })
    }
}
