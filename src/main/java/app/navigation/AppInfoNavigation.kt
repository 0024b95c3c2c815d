/*
 * Wraps a MainNavigator receiver as a no-argument callback whose invoke opens the app-info screen
 * for kind 0 and any other kind; a receiver that is not a MainNavigator fails the cast.
 */
package app.navigation

import kotlin.jvm.internal.FunctionReferenceImpl

private class AppInfoNavigation(arity: Int, receiver: Any, owner: Class<*>?, name: String, signature: String, flags: Int,
                                private val kind: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MainNavigator).navigateToAppInfo()
            else -> (receiver as MainNavigator).navigateToAppInfo()
        }
    }
}
