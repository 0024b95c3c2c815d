package app.navigation

class LoginTopRoute(route: String) : Screen(route) {
    companion object {
        @JvmField
        val loginTopRoute = LoginTopRoute("loginTop")
    }

    // Every instance is equal to every other, so the hash is fixed.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LoginTopRoute
    }

    override fun hashCode() = 660748629

    /**
     * Returns "Top", not the route string "loginTop".
     */
    override fun toString() = "Top"
}
