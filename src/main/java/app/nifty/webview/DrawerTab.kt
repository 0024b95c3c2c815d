/*
 * Fixed set of four navigation drawer entries. Each pairs a Japanese label, a drawable icon and
 * the Route it opens.
 */
package app.nifty.webview

import androidx.annotation.DrawableRes
import app.navigation.Route
import com.calralix.nifapp.android.R
import app.navigation.Route.BillingRoute
import app.navigation.Route.HomeRoute
import app.navigation.Route.PointRoute
import app.navigation.Route.SupportRoute

/**
 * Sealed with data-object cases, so a when over DrawerTab is exhaustive and each tab is a single
 * instance.
 */
sealed class DrawerTab(
    val title: String,
    @DrawableRes val iconRes: Int,
    val destination: Route
) {
    data object Home : DrawerTab("ホーム", R.drawable.ic_tab_home, HomeRoute)

    data object Billing : DrawerTab("利用料金", R.drawable.ic_tab_billing, BillingRoute)

    data object Point : DrawerTab("ポイント", R.drawable.ic_tab_point, PointRoute)

    data object Support : DrawerTab("サポート", R.drawable.ic_tab_support, SupportRoute)
}
