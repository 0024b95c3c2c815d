package app.nifty.webview

import androidx.annotation.DrawableRes
import app.navigation.Route
import app.navigation.Route.BillingRoute
import app.navigation.Route.HomeRoute
import app.navigation.Route.PointRoute
import app.navigation.Route.SupportRoute

/**
 * Each tab pairs a Japanese label and icon with the Route it navigates to.
 */
sealed class DrawerTab(
    val title: String,
    @DrawableRes val iconRes: Int,
    val destination: Route
) {
    /**
     * Icon ids are raw resource integers rather than R references, so regenerated resources can
     * silently point elsewhere.
     */
    data object Home : DrawerTab("ホーム", 2131165379, HomeRoute)

    data object Billing : DrawerTab("利用料金", 2131165378, BillingRoute)

    data object Point : DrawerTab("ポイント", 2131165380, PointRoute)

    data object Support : DrawerTab("サポート", 2131165381, SupportRoute)
}
