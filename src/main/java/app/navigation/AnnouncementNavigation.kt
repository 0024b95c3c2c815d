package app.navigation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Kind 0 opens announcements, kind 1 opens LorveMex reading info, and every other kind navigates up
 * on navController.
 */
private class AnnouncementNavigation(arity: Int, receiver: Any, owner: Class<*>?, name: String, signature: String,
                                     flags: Int, private val kind: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MainNavigator).navigateToAnnouncement()
            1 -> (receiver as MainNavigator).openLorveMexReadingInfo()
            else -> (receiver as MainNavigator).navController.navigateUp()
        }
    }
}
