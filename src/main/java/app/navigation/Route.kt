package app.navigation

import android.net.Uri
import app.model.UrlValidator
import java.net.URLEncoder
import timber.log.Timber

/**
 * Each route string is the pattern registered with navigation. The names in braces are the
 * arguments the destinations read back from the back stack entry.
 */
sealed class Route(val route: String) {
    data object Home : Route("home")
    data object LorveMex : Route("lorvemex")
    data object Announcement : Route("announcement?id={id}&type={type}&category={category}&url={url}") {
        /**
         * Always returns a link. When validation fails, only the url argument is dropped, so the
         * link still opens the announcement.
         */
        fun createDeeplink(id: String?, type: String?, category: String?, url: String?): String {
            return try {
                // Validate the URL before adding it to the deep link
                UrlValidator.validate(url)
                "nifapp://" + buildAnnouncementRoute(id, type, category, url)
            } catch (e: Exception) {
                // Leave the URL out of the deep link when it fails validation
                Timber.d(e, "URL validation failed when creating deeplink URL.")
                "nifapp://" + buildAnnouncementRoute(id, type, category, null)
            }
        }
        fun buildAnnouncementRoute(id: String?, type: String?, category: String?, url: String?): String {
            // id, type and category are needed; if any one is null the result is plain
            // "announcement". A null url is only left out.
            return if (id != null && type != null && category != null) {
                "announcement?id=$id&type=$type&category=$category" +
                    (url?.let { "&url=${URLEncoder.encode(it, "utf-8")}" } ?: "")
            } else {
                "announcement"
            }
        }
    }
    data object AppInfo : Route("appInfo")
    /**
     * {url} is a path segment, so openWebView encodes it before building the route.
     */
    data object WebView : Route("webView/{url}?title={title}&referer={referer}")
    /**
     * Same shape as WebView. WebMailDestination passes the referer argument on as ssoUrl.
     */
    data object WebMailWebView : Route("webMail/{url}?title={title}&referer={referer}")

    // The bottom tabs: routes inside the "home" graph, so none of them may be "home" itself.
    data object HomeRoute : Route("homeTab")
    data object PointRoute : Route("point")
    data object BillingRoute : Route("billing?id={id}&type={type}") {
        /** The deep link that opens the billing tab; an absent id or type is left out. */
        fun buildBillingRoute(id: String?, type: String?): String =
            "nifapp://billing" + listOfNotNull(
                id?.let { "id=" + Uri.encode(it) },
                type?.let { "type=" + Uri.encode(it) },
            ).joinToString("&").let { if (it.isEmpty()) "" else "?$it" }
    }
    data object SupportRoute : Route("support")
}
