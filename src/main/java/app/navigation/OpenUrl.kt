@file:JvmName("MainAppKt")
@file:JvmMultifileClass

package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.UrlValidator
import logging.AppLog

fun openInfoPage(context: Context) {
    // The constructor throws for a non-http(s) or hostless string, so a bad constant fails here,
    // before any intent is built.
    val url = UrlValidator("https://static.app.example/information/index.html")
    openUrl(context, url.url)
}

fun openUrl(context: Context, url: String) {
    // Uri.parse does not validate, so a malformed string still yields an intent.
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Required when the context is not an Activity; without it startActivity throws.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // A missing browser or store app is logged and otherwise ignored, so the tap does nothing.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        AppLog.i(e, "Activity not found for external browser")
    }
}

/** The form behind the SMS request screen's third link: the same support page its other wrapper opens there. */
fun openForm(context: Context) {
    // Called directly, without asCallback. Index 1 is also what the login screen's unsubscribe
    // link uses.
    GuideLinkAction(context, 1)()
}
