package app.billing

import androidx.compose.material.ScaffoldState
import app.model.NavigationItem

internal class BillingUsageFeeEffect(
    private val onClick: (NavigationItem) -> Unit,
    private val scaffoldState: ScaffoldState,
) {

    /**
     * Records the hamburger-menu selection first, then suspends until the drawer finishes opening,
     * so callers must run this inside a coroutine.
     */
    suspend operator fun invoke() {
        // The menu item is built from the label text, not a URL, so it must match the hamburger
        // menu entry.
        onClick(NavigationItem.HamburgerMenu("利用料金"))

        scaffoldState.drawerState.open()
    }
}
