package app.navigation

import p7.FunctionReferenceImpl

/**
 * Kind 0 opens the LorveMex route only when it is not already current, avoiding a duplicate back
 * stack entry; any other kind calls o on navController.
 */
private class LorveMexNavigation(arity: Int, receiver: Any, owner: Class<*>?, name: String, signature: String, flags: Int,
                              private val kind: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> with(receiver as MainNavigator) {
                if (currentRoute != Route.LorveMexRoute.route) navController.navigate(Route.LorveMexRoute.route)
            }
            else -> (receiver as MainNavigator).navController.o()
        }
    }
}
