/*
 * Runs the four tabs, the drawer, refresh, the review prompt and logout through AppHost, and
 * checks both the screen and the server's own answers. host is set by startAs, and restarted holds
 * the second server that the refresh test starts; stop() ends whichever of them exist. Web pages
 * are found by collecting every WebView under the decor view, and the unread badge is found by
 * scanning the captured top bar for red pixels. The logout helper saves the access token first,
 * then checks that the server rejects it and that the app keeps no token.
 */
package com.calralix.nifapp.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/** The four tabs, the drawer and logout, driven from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the unread badge
class TabsEndToEndTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var host: AppHost
    /**
     * Set only by the refresh test, which replaces the server partway through.
     */
    private var restarted: StubServer? = null

    @After fun stop() {
        // Some tests can fail before startAs runs, so host is stopped only when it was set.
        if (::host.isInitialized) host.stop()
        restarted?.stop()
    }

    private fun tap(text: String) {
        val node = rule.onAllNodes(hasText(text)).onFirst()
        // Scrolling is attempted, and a failure for a node with no scrollable parent is ignored.
        runCatching { node.performScrollTo() }
        node.performClick()
        host.waitUntil { true }
    }

    private fun tab(title: String) {
        // Matching the Tab role as well keeps the same title shown elsewhere on screen from
        // matching.
        rule.onNode(hasText(title) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        host.waitUntil { true }
    }

    /** Starts the app logged in as [id], past the tutorial, on the home tab. */
    private fun startAs(id: String, password: String, intent: Intent? = null, data: (String) -> String = { it }) {
        host = AppHost(rule, data).signIn(id, password).start(intent)
    }

    /**
     * Blocks the test thread until the suspend block finishes on the IO dispatcher.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Null once the user is logged out.
     */
    private fun token() = host.component.userTokenRepositoryProvider.get().getTokenState().value

    /** The status the server answers to a GET of [path] with the bearer [token]. */
    private fun status(path: String, token: String): Int =
        (URL(host.server.baseUrl + "api/" + path).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            responseCode
        }

    /**
     * Gathers every WebView depth-first, not just the first one.
     */
    private fun webViews(view: View = host.activity.get().window.decorView): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first URL loaded by any web view, or null until one of them has loaded.
     */
    private fun loaded(): String? = webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    /** Whether the top bar shows the red unread badge, drawn in the theme's error colour. */
    private fun badged(): Boolean {
        val image = rule.onAllNodes(isRoot()).onFirst().captureToImage().asAndroidBitmap()
        // A 56dp top bar in pixels: at density 2 that is 112 rows scanned.
        val bar = (56 * RuntimeEnvironment.getApplication().resources.displayMetrics.density).toInt()
        return (0 until image.width).any { x ->
            (0 until bar).any { y -> image.getPixel(x, y).let { (it shr 16 and 255) > 140 && (it shr 8 and 255) < 80 && (it and 255) < 100 } }
        }
    }

    @Test
    fun homeShowsTheServersDataForAPayingUser() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        host.waitFor("5,280")
        host.waitFor("1,200")
        host.waitFor("13.00")
        host.waitFor("Some mail servers are slow.")
        host.waitFor("March bill")
    }

    @Test
    fun homeShowsTheServersDataForAFreeUser() {
        startAs("def23456", "Pass-5678")
        host.waitFor("def23456")
        host.waitFor("請求情報なし")
        host.waitFor("利用開始する")
        // A free user's home has no data-remaining section.
        assertFalse(host.shows("今月のデータ残量"))
    }

    @Test
    fun pullToRefreshShowsAChangedValue() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("1,200")
        tap("OK")
        host.server.stop()
        // Read relative to the working directory, with only the points value changed.
        val text = File("stubs/stub-data.json").readText().replace("\"points\": 1200", "\"points\": 3400")
        val file = File.createTempFile("stub-data", ".json").apply { writeText(text); deleteOnExit() }
        // Kept in restarted so that stop() shuts it down after the test.
        restarted = StubServer(file, port = 8089).start()
        // Logs in again against the new server before the refresh.
        io { host.component.userTokenRepositoryProvider.get().login("abc12345", "Pass-1234") }
        // The scrollable node holding the old value is the home list, so the swipe refreshes that
        // list.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("1,200"))).performTouchInput { swipeDown() }
        host.waitFor("3,400")
    }

    @Test
    fun aTileTapGoesWhereItSays() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("1,200")
        tap("1,200")
        host.waitFor("ポイントの有効期限：2027/03/31")
    }

    @Test
    fun theReviewRequestShowsAfterTheNewsAndItsAnswerIsStored() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("入れ替えのお知らせ")
        tap("OK")
        // The home asks again each time it is entered.
        tab("ポイント")
        tab("ホーム")
        host.waitFor("レビューにご協力お願いします")
        tap("今はしない")
        val reviews = host.component.reviewRequestRepositoryProvider.get()
        // Waits for the answer to be stored; "not now" leaves the request count at zero.
        host.waitUntil { reviews.lastRequestReview.value != null }
        assertEquals(0, reviews.requestReviewCount.value)
    }

    @Test
    fun thePointTabShowsTheBalanceAndExpiry() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        tab("ポイント")
        host.waitFor("1,200 P")
        host.waitFor("ポイントの有効期限：2027/03/31")
        // Polled, because the badge appears only once the announcements have loaded.
        host.waitUntil { badged() }
    }

    @Test
    fun thePointTabOffersTheStartToAUserWithoutPointsAndNoBadgeWhenAllIsRead() {
        // Marks both global announcements as read for this user, so nothing unread is left to
        // badge.
        startAs("def23456", "Pass-5678") { it.replace("\"individualAnnouncements\": [], \"read\": []", "\"individualAnnouncements\": [], \"read\": [\"g-1\", \"g-2\"]") }
        host.waitFor("def23456")
        // The home's refetch has brought the points and the announcements.
        host.waitFor("利用開始する")
        tab("ポイント")
        // Waits until the home content is gone before checking the badge.
        host.waitUntil { !host.shows("def23456") }
        assertFalse(badged())
    }

    @Test
    fun theBillingTabListsTheBillsByMonthAndABillOpensItsPage() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        tab("利用料金")
        host.waitFor("2026年3月")
        host.waitFor("2026年2月")
        tap("2026年2月")
        host.waitUntil { loaded() != null }
        // The bill's page carries its month as MONTH in year-and-month form.
        assertEquals("https://support.provider.example/mypage/bd/index?MONTH=202602", loaded())
    }

    @Test
    fun theBillingTabWithoutABillSaysSo() {
        startAs("def23456", "Pass-5678")
        host.waitFor("def23456")
        tab("利用料金")
        host.waitFor("請求情報はありません")
    }

    @Test
    fun aBillingPushMarksItsAnnouncementRead() {
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("transition_type", "billing").putExtra("id", "i-100").putExtra("type", "individual")
        startAs("abc12345", "Pass-1234", push)
        host.waitFor("2026年3月")
        host.waitUntil { host.server.isRead("abc12345", "i-100") }
    }

    @Test
    fun theSupportTabMakesAnSsoSessionAndLoadsThePageWithItsCookie() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        tab("サポート")
        host.waitUntil { loaded() == "https://support.example/support/" }
        val cookie = CookieManager.getInstance().getCookie("https://sso.portal.example/")
        assertTrue(cookie, cookie.startsWith("sessionId="))
        // The session id is cut from the cookie: "sessionId=x; path=/" gives x, and a 200 shows
        // the server knows that session for this token.
        assertEquals(200, status("sessions/" + cookie.substringAfter("sessionId=").substringBefore(";"), token()!!.accessToken))
    }

    @Test
    fun theBottomTabsSwitchBetweenTheFour() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        tab("利用料金")
        host.waitFor("2026年3月")
        tab("ポイント")
        host.waitFor("ポイントの有効期限")
        tab("サポート")
        host.waitUntil { loaded() != null }
        tab("ホーム")
        host.waitFor("abc12345")
    }

    @Test
    fun theDrawerOpensAndItsItemsGoWhereTheySay() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        rule.onNode(hasContentDescription("Menu")).performClick()
        host.waitFor("Q&A（よくあるご質問）")
        tap("Q&A（よくあるご質問）")
        host.waitUntil { loaded() != null }
        assertEquals("https://faq.support.provider.example/", loaded())
    }

    /** Logs out through the drawer of the tab shown; the token is revoked, the data cleared and the login shows. */
    private fun logOutThroughTheDrawer(openDrawer: () -> Unit = { rule.onNode(hasContentDescription("Menu")).performClick() }) {
        // Read before logging out, since token() returns null afterwards.
        val access = token()!!.accessToken
        openDrawer()
        host.waitFor("ログアウト")
        tap("ログアウト")
        host.waitFor("ログアウトします。よろしいですか？")
        // The last node with this text is the confirm dialog's button; the first is the drawer
        // item.
        rule.onAllNodes(hasText("ログアウト")).onLast().performClick()
        host.waitFor("@sample IDと初期パスワード")
        // The server rejects the old token with 401 once logout has revoked it.
        assertEquals(401, status("me", access))
        assertNull(token())
    }

    @Test
    fun logoutFromTheHomeDrawer() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        logOutThroughTheDrawer()
    }

    @Test
    fun logoutFromTheBillingTab() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        tab("利用料金")
        host.waitFor("2026年3月")
        logOutThroughTheDrawer()
    }

    @Test
    fun logoutFromThePointTabsDrawerOpenedByATouchAtItsMenuIcon() {
        startAs("abc12345", "Pass-1234")
        host.waitFor("abc12345")
        tab("ポイント")
        host.waitFor("ポイントの有効期限")
        // The menu icon has no content description: the touch lands where it stands, the bar's start.
        logOutThroughTheDrawer { rule.onAllNodes(isRoot()).onFirst().performTouchInput { click(Offset(28.dp.toPx(), 28.dp.toPx())) } }
    }
}
