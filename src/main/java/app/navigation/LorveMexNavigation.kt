package app.navigation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Kind 0 opens the LorveMex route only when it is not already current, avoiding a duplicate back
 * stack entry; any other kind navigates up.
 */
internal class LorveMexNavigation(arity: Int, receiver: Any, owner: Class<*>?, name: String, signature: String, flags: Int,
                              private val kind: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (kind) {
            0 -> with(receiver as MainNavigator) {
                if (currentRoute != Route.LorveMex.route) navController.navigate(Route.LorveMex.route)
            }
            else -> (receiver as MainNavigator).navController.navigateUp()
        }
    }
}
