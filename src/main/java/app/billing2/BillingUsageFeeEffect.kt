package app.billing2

import androidx.compose.material.ScaffoldState
import app.model2.NavigationItem

internal class BillingUsageFeeEffect(
    private val onClick: (NavigationItem) -> Unit,
    private val scaffoldState: ScaffoldState,
) {

    /**
     * Navigates first, then suspends until the drawer finishes closing, so callers must run this
     * inside a coroutine.
     */
    suspend operator fun invoke() {
        // 利用料金ページに遷移する。
        val billingUsageFeeUrl = "利用料金"
        // The menu item is built from the label text, not a URL, so it must match the hamburger
        // menu entry.
        onClick(NavigationItem.HamburgerMenu(billingUsageFeeUrl))

        // 遷移後にドロワーを閉じる
        scaffoldState.drawerState.close()
    }
}
