/*
 * Drives the signed-in app through AppHost under Robolectric and checks the pages reached from the
 * home tab: the announcement list, in-app web views, web mail, the data usage screen and app info.
 * Every test begins with home(), which signs in, starts the activity and clears the first dialog,
 * so the stop() hook can rely on host being set. Web pages are found by walking the activity's
 * view tree for the first WebView, and Robolectric shadows expose its loaded URL, headers and
 * clients. Links handed to the browser are read back as started intents on the application shadow,
 * and host.waitFor and waitUntil let screens and server calls settle between steps.
 */
package com.calralix.nifapp.android

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Announcements, in-app web pages, web mail, data usage and app info, reached from MainActivity as the user does. */
@RunWith(RobolectricTestRunner::class)
class PagesEndToEndTest {
    /**
     * An empty rule, because AppHost launches the activity itself rather than the rule.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Set only by home(), and stop() reads it, so each test must call home() before anything else.
     */
    private lateinit var host: AppHost

    @After fun stop() = host.stop()

    /** Taps the first node that shows exactly [text], scrolled into view. */
    private fun tap(text: String) {
        // Matches the whole text, so a longer label that merely contains it does not end the wait.
        host.waitFor(text, substring = false)
        val node = rule.onAllNodes(hasText(text)).onFirst()
        // Scrolls only when the node sits inside a scrollable ancestor, because performScrollTo
        // fails on a node that has none.
        if (rule.onAllNodes(hasText(text) and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()) node.performScrollTo()
        node.performClick()
        // The condition is already true, so this only gives the host one pass of its wait, letting
        // the click take effect before the next step.
        host.waitUntil { true }
    }

    /** The home tab of a signed-in account whose tutorial is done. */
    private fun home(account: String = "abc12345", password: String = "Pass-1234", data: (String) -> String = { it }) {
        // signIn comes before start, so the activity opens already signed in; data rewrites the
        // server's data text before it is served.
        host = AppHost(rule, data).signIn(account, password).start()
        // Clears the first dialog the home tab shows, through its OK button, before any test step.
        tap("OK")
    }

    private fun openDrawerEntry(title: String) {
        rule.onNode(hasContentDescription("Menu")).performClick()
        tap(title)
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /** The shown web view once it has loaded a page. */
    private fun loadedWebView(): WebView {
        // Waits until a WebView both exists and has loaded a URL; the second walk below then
        // cannot return null.
        host.waitUntil { host.activity.get().window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        return host.activity.get().window.decorView.webView()!!
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next started activity, or
     * null when the queue is empty.
     */
    private fun browserOpened(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * A main-frame GET with a user gesture, used to call a client's shouldOverrideUrlLoading
     * directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun fontWeight(text: String): FontWeight? = host.styleOf(text).fontWeight

    /** Whether the page's chrome client gives the camera to a page from [origin]. */
    private fun cameraGranted(page: WebView, origin: String): Boolean {
        // Read right after the call, so only a grant made inside onPermissionRequest counts; a
        // deny leaves it false.
        var granted = false
        shadowOf(page).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(origin)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = true }
            override fun deny() {}
        })
        return granted
    }

    @Test
    fun announcementsShowTheirMarksOpenTheirLinksMarkReadAndRefresh() {
        // Offset of +9 hours, so the generated times carry the same offset as the server data.
        val jst = ZoneOffset.ofHours(9)
        // Now plus the given seconds in ISO offset form: at(8) is eight seconds ahead and at(-60)
        // one minute ago.
        fun at(seconds: Long) = OffsetDateTime.now(jst).plusSeconds(seconds).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // Starts eight seconds from now, so it is hidden on the first load; the trailing comma
        // lets it be spliced in ahead of the existing first entry.
        val later = """{"id": "g-3", "announcementId": "ga-3", "isVisibleHomeScreen": false, "startedAt": "${at(8)}", "endedAt": "2099-12-31T23:59:59+09:00",
            "announcement": {"category": "other", "id": "ga-3", "labelIds": [], "linkUrl": "https://www.lumen.example/news", "message": "m", "title": "Lumen news"}},"""
        // Moves every entry that has the fixed timestamp to one minute before now and puts the
        // later announcement at the head of the global list.
        home { it.replace("2026-03-10T00:00:00+09:00", at(-60)).replace("\"globalAnnouncements\": [", "\"globalAnnouncements\": [$later") }
        rule.onNode(hasContentDescription("Notification")).performClick()
        host.waitFor("March bill")
        // The marks show, while the announcement that starts later is still absent.
        assertTrue(host.shows("NEW") && host.shows("重要") && host.shows("ポイント") && host.shows("@lumen") && !host.shows("Lumen news"))
        // The unread item is drawn bold and the read one in normal weight.
        assertEquals(FontWeight.Bold, fontWeight("Point campaign"))
        assertEquals(FontWeight.Normal, fontWeight("Maintenance notice"))

        tap("Point campaign")
        assertEquals("https://www.provider.example/point/campaign", shadowOf(loadedWebView()).lastLoadedUrl)
        // Opening the item has to record it as read on the server for this account.
        host.waitUntil { host.server.isRead("abc12345", "g-1") }
        rule.onNode(hasContentDescription("戻る")).performClick()
        host.waitFor("March bill")

        // A real sleep, so the later announcement's start time passes before the swipe-down
        // refetches the list.
        Thread.sleep(8_000)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        tap("Lumen news")
        // Its link leaves the app, so it arrives as a browser intent rather than as a web view
        // load.
        assertEquals("https://www.lumen.example/news", browserOpened().dataString)
    }

    @Test
    fun aDrawerPageLoadsWithItsRefererSendsOutsideLinksToTheBrowserAndBackReturns() {
        home()
        openDrawerEntry("ExampleMobile登録情報確認・変更")
        val page = loadedWebView()
        assertEquals("https://mobile-entry.provider.example/mobilechg/reading_info.cgi", shadowOf(page).lastLoadedUrl)
        // The page is loaded with a Referer header set on the request.
        assertEquals("https://static.app.provider.example/", shadowOf(page).lastAdditionalHttpHeaders["Referer"])

        // True means the web view declined the load and handed the URL on to the browser.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request("https://www.portal.example/category/")))
        assertEquals("https://www.portal.example/category/", browserOpened().dataString)

        rule.onNode(hasContentDescription("戻る")).performClick()
        host.waitFor("マイページ")
    }

    @Test
    fun webMailOpensItsSsoSessionLoadsWithCookiesAndUserAgentAndQueuesDownloads() {
        home(account = "def23456", password = "Pass-5678")
        tap("メール")
        val page = loadedWebView()
        assertEquals("https://webmail.example/mailer/sp/", shadowOf(page).lastLoadedUrl)
        // The user agent keeps its default text and gains the app's token at the end.
        assertTrue(page.settings.userAgentString.endsWith(" org.example.mobile/2.10.1"))
        // The SSO session cookie is already in place by the time the mail page is loaded.
        assertTrue(CookieManager.getInstance().getCookie("https://sso.portal.example/").startsWith("sessionId="))
        // Another site stays outside, even with the mail site in its query, and gets no camera.
        val outside = "https://www.portal.example/category/?from=https://webmail.example/"
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request(outside)))
        assertEquals(outside, browserOpened().dataString)
        assertEquals(listOf(true, false), listOf("https://webmail.example/", "https://otherprovider.example/").map { cameraGranted(page, it) })

        // The transport carries the new window back; the chrome client is expected to set
        // window.webView before the message is used.
        val window = page.WebViewTransport()
        shadowOf(page).webChromeClient.onCreateWindow(page, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, window))
        // An attachment URL inside the pop-up window has to turn into a download rather than a
        // page load.
        shadowOf(window.webView).webViewClient.shouldOverrideUrlLoading(window.webView, request("https://webmail.example/mailer/MailAttachFileDownload?attach=report.pdf"))
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        host.waitUntil { downloads.requestCount == 1 }
        // The download's title is taken from the attach parameter of the URL.
        assertEquals("report.pdf", shadowOf(downloads.getRequest(0)).title)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dataUsageShowsThePlanRefreshesAndItsButtonsOpenTheChargePage() {
        home()
        tap("LorveMex")
        host.waitFor("LorveMex 10GB")
        host.waitFor("13.00")
        // The chart is a ring: the remaining figure stands on the screen's background, as the screen's edge does.
        val figure = rule.onAllNodes(hasText("13.00")).onFirst().fetchSemanticsNode().boundsInRoot
        val image = rule.onAllNodes(isRoot()).onFirst().captureToImage().asAndroidBitmap()
        // Both pixels are taken two pixels below the figure's top; for a figure whose top is at
        // 400, rows 402 at x=1 and at left+2 must match.
        assertEquals(image.getPixel(1, figure.top.toInt() + 2), image.getPixel(figure.left.toInt() + 2, figure.top.toInt() + 2))
        assertTrue(host.shows("最終更新：2026/03/20 08:00") && host.shows("基本容量"))
        // Counted before the swipe, so the wait below notices only a fetch triggered by the
        // refresh.
        val fetched = host.requests.count { "/api/lorvemex" in it }
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        host.waitUntil { host.requests.count { "/api/lorvemex" in it } > fetched }

        // Both buttons open the same page; going back and waiting for the plan name brings each
        // round back to the data screen.
        for (button in listOf("詳細を見る", "データおかわり")) {
            tap(button)
            assertEquals("https://mobile-entry.provider.example/mobilechg/reading_info.cgi", shadowOf(loadedWebView()).lastLoadedUrl)
            rule.onNode(hasContentDescription("戻る")).performClick()
            host.waitFor("LorveMex 10GB")
        }
    }

    @Test
    fun appInfoShowsTheVersionItsLinksAndTheLicences() {
        home()
        openDrawerEntry("アプリ情報")
        host.waitFor("2.10.1")
        tap("サンプル社")
        assertEquals("https://www.provider.example/", shadowOf(loadedWebView()).lastLoadedUrl)
        rule.onNode(hasContentDescription("戻る")).performClick()

        tap("ライセンス情報")
        val licences = browserOpened()
        // The licence entry starts the licences activity by its explicit component, not through
        // the browser.
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component?.className)
    }
}
