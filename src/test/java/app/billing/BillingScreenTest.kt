/*
 * Composes BillingDataContent, PointStatus and BillingScreen directly with fixed states, taps
 * texts, and checks what the callbacks received. The opened list collects the URLs passed to
 * onUrlClick, and selected collects the NavigationItems passed to onItemClick and onAction. Both
 * are compared in tap order, so the order of clicks in a test matters.
 */
package app.billing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Billing
import app.model.LoadState
import app.model.NavigationItem
import app.point.PointStatus
import app.model.Point
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime

/** The billing content and the point card as drawn, with the pages and selections their taps report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * JUnit creates a new instance for each test method, so these lists start empty in every test.
     */
    private val opened = mutableListOf<String>()
    private val selected = mutableListOf<NavigationItem>()

    /**
     * The bills are wrapped as an Exists state, the only state these tests draw.
     */
    private fun show(bills: List<Billing>) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The screen stacks the content in a column.
            Column { BillingDataContent(billingData = LoadState.Exists(bills), onUrlClick = { opened += it.url }, onItemClick = { selected += it }) }
        }
    }

    @Test
    fun theBillsAndTheirLinksOpenTheirPages() {
        // Billing's arguments are year, month, two amounts and an exists flag, so the January bill
        // is the one without a bill.
        show(listOf(Billing(2026, 3, 4800, 480, true), Billing(2026, 2, 4800, 480, true), Billing(2026, 1, 0, 0, false)))
        rule.onNodeWithText("2026年3月").performClick()
        rule.onNodeWithText("2026年2月").performClick()
        rule.onNodeWithText("請求情報なし").assertExists()
        rule.onNodeWithText("もっと見る").performClick()
        // Month links add MONTH as the year followed by the two-digit month, so 2026 and 3 give
        // 202603. The more link goes to the page's month selector anchor.
        assertEquals(listOf(
            "https://support.billing.example/mypage/bd/index?MONTH=202603",
            "https://support.provider.example/mypage/bd/index?MONTH=202602",
            "https://support.provider.example/mypage/bd/index#select_month",
        ), opened)
        // Each tap reports its own item, in the order the rows were tapped: one month ago, two
        // months ago, then over three months ago.
        assertEquals(listOf(NavigationItem.BillingOneMonthAgo(), NavigationItem.BillingTwoMonthsAgo(), NavigationItem.BillingOverThreeMonthsAgo()), selected)
    }

    @Test
    fun withoutABillTheNoticeLinksToTheBillPage() {
        // A list holding only a bill with exists false switches the content to the no-bill notice.
        show(listOf(Billing(2026, 3, 0, 0, false)))
        rule.onNodeWithText("エグザンプルからの\n請求情報はありません").assertExists()
        rule.onNodeWithText("詳しくはこちら").performClick()
        assertEquals(listOf("https://support.provider.example/mypage/bd/index"), opened)
        assertEquals(listOf<NavigationItem>(NavigationItem.BillingNotExistsDetails()), selected)
    }

    @Test
    fun thePointCardShowsTheBalanceAndExpiryOrTheStart() {
        // An expiry at the end of the day at +09:00 is shown as that date.
        val expires = OffsetDateTime.parse("2027-03-31T23:59:59+09:00")
        var started = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column {
                // The balance of 1200 is shown with a thousands separator and a P suffix.
                PointStatus(LoadState.Exists(Point(1200, 5400, expires, true)))
                // Exists(null) means no point data, so the card shows the start button instead.
                // Its tap calls onClick once and also reports PointEnable through onAction.
                PointStatus(LoadState.Exists(null), onClick = { started++ }, onAction = { selected += it })
            }
        }
        rule.onNodeWithText("1,200 P").assertExists()
        rule.onNodeWithText("ポイントの有効期限：2027/03/31").assertExists()
        rule.onNodeWithText("利用開始する").performClick()
        assertEquals(1, started)
        assertEquals(listOf<NavigationItem>(NavigationItem.PointEnable("ポイント")), selected)
    }

    @Test
    fun cancellingTheLogoutDoesNotLogOut() {
        var confirmed = 0
        var dismissed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BillingScreen(
                viewState = BillingViewState(LoadState.Exists(emptyList()), LoadState.Empty, false, false, false, false, true),
                onLogoutCancel = { dismissed++ },
                onLogout = { confirmed++ },
            )
        }
        rule.onNodeWithText("キャンセル").performClick()
        assertEquals(1, dismissed)
        // Cancel calls only onLogoutCancel and never onLogout.
        assertEquals(0, confirmed)
    }
}
