package app.navigation

/**
 * Route name is "loginSmsRequest", but toString gives "SmsRequest", so logs show a different
 * label.
 */
class SmsRequestRoute(route: String) : Screen(route) {
    companion object {
        /**
         * Equality ignores the route string, so any SmsRequestRoute compares equal to this shared
         * instance.
         */
        @JvmField
        val smsRequestRoute = SmsRequestRoute("loginSmsRequest")
    }

    // Every instance is equal to every other, so the hash is fixed.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SmsRequestRoute
    }

    override fun hashCode() = -2038935818

    override fun toString() = "SmsRequest"
}
