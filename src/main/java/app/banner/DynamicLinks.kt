package app.banner

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * A dynamic link that the app was opened with (null when the intent carries none).
 */
fun handleDynamicLink(linkData: PendingDynamicLinkData?) {
    // A null linkData is passed on as is. A new action is built on each call.
    DynamicLinkAction(3).invoke(linkData)
}
