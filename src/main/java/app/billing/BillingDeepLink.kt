package app.billing

import androidx.navigation.NavDeepLinkDslBuilder
import app.navigation.Route

/** The billing tab's deep link ("nifapp://" + route), which a billing push opens. */
class BillingDeepLink(private val index: Int) : (NavDeepLinkDslBuilder) -> Unit {
    /**
     * Every call sets the same fixed pattern, so the tab opens the same way however the link is
     * built.
     */
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "nifapp://" + Route.BillingRoute.route
    }
}
