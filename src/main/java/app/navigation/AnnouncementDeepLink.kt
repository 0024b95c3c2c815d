package app.navigation

import androidx.navigation.NavDeepLinkDslBuilder

/** The announcement route's deep link ("nifapp://" + route); NavLinkConfig's index 0 sets it. */
class AnnouncementDeepLink(private val index: Int) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // Adds nothing itself; the index goes straight to NavLinkConfig.
        NavLinkConfig(index).invoke(builder)
    }
}
