/*
 * Wraps the NavHostController with one method per destination. Fixed external pages go through
 * openWebView, app screens are reached by route strings, and tabs go through navigateHomeTabRoute.
 * Most methods first compare currentRoute with the target route pattern and skip the call when the
 * two match, so repeated taps do not stack duplicate entries. Many public navigateTo methods build
 * a small action class around this same navigator and invoke it at once, and those actions then
 * call back into the methods here.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.model.UrlValidator
import java.net.URLEncoder

class MainNavigator(@JvmField val navController: NavHostController) {

    /**
     * Does nothing while a web view destination is current, so a second page is never stacked on
     * an open one. The URL and the referer are form-encoded so that each fits as one route
     * argument: "a b/c" becomes "a+b%2Fc".
     */
    fun openWebView(url: String, referer: String? = null) {
        if (currentRoute != Route.WebView.route) {
            val encodedUrl = URLEncoder.encode(url, "utf-8")
            val encodedReferer = referer?.let { URLEncoder.encode(it, "utf-8") }
            val webRoute = if (encodedReferer != null) {
                "webView/$encodedUrl?referer=$encodedReferer"
            } else {
                "webView/$encodedUrl"
            }
            navController.navigate(webRoute)
        }
    }

    /**
     * Holds the route pattern of the current destination rather than the filled-in path, or null
     * when there is no destination yet, so the comparisons in this class use patterns such as
     * Route.WebView.route.
     */
    val currentRoute: String?
        get() {
            return navController.currentDestination?.route
        }

    fun navigateHomeTabRoute(route: String) {
        // The route must be the full pattern listed in RouteLists.secondaryRoutes, for example
        // "billing?id={id}&type={type}" rather than "billing". Any other string is ignored.
        if (route != currentRoute && RouteLists.secondaryRoutes.contains(route)) {
            // NavigateAction pops back to the graph's start (saving the tab's state), keeps a
            // single copy on top, and restores the state of every tab but home.
            // The tab opens without arguments: the billing tab's {id} and {type} stay unset.
            navController.navigate(route.substringBefore("?"), navOptions { NavigateAction(route, this@MainNavigator).invoke(this) })
        }
    }

    fun navigateToAnnouncement() {
        if (currentRoute != Route.Announcement.route) {
            // With every argument null, buildAnnouncementRoute returns the plain "announcement"
            // route with no query.
            val route = Route.Announcement.buildAnnouncementRoute(id = null, type = null, category = null, url = null)
            navController.navigate(route)
        }
    }

    fun navigateToAppInfo() {
        val appInfo = Route.AppInfo.route
        if (currentRoute != appInfo) {
            navController.navigate(appInfo)
        }
    }

    // Navigate to webView
    fun openInquiry() {
        // Each fixed page is passed to UrlValidator before it is opened.
        val url = "https://inquiry.provider.example/webeq/pub/setsuzoku/mypage-inq_auth"
        UrlValidator.validate(url)
        openWebView(url = url)
    }

    fun openSupport() {
        val url = "https://support.provider.example/mypage/uinfolight.php"
        UrlValidator.validate(url)
        openWebView(url = url)
    }

    fun openLorveMexReadingInfo() {
        val url = "https://mobile-entry.provider.example/mobilechg/reading_info.cgi"
        UrlValidator.validate(url)
        openWebView(url = url, referer = "https://static.app.provider.example/")
    }

    fun openFaq() {
        val url = "https://faq.support.provider.example/"
        UrlValidator.validate(url)
        openWebView(url = url)
    }

    fun openRental() {
        val url = "https://rental.entryform.provider.example/rental/entry/input?route=007&group=pc002&dno=N000008150"
        UrlValidator.validate(url)
        openWebView(url = url)
    }

    fun navigateToWebView(url: UrlValidator) = OpenUrlRef(this)(url)
    fun navigateToMyPage() = SupportAction(this)()
    fun navigateToQa() = FaqAction(this)()
    fun navigateToFeedback() = InquiryAction(this)()
    fun navigateToRouterRental() = openRental()
    fun navigateToLorveMexInfo() = LorveMexReadingInfoAction(this)()
    fun navigateToMobileInfo() = LorveMexReadingInfoAction(this)()
    fun navigateToSmsRequest() = SmsRequestAction(this)()
    fun navigateToAppPrivacyPolicy() = NavigateToAppPrivacyPolicy(this)()
    fun navigateToCompanyPrivacyPolicy() = PrivacyAction(this)()
    /** The operating company's site, whose privacy page PrivacyAction opens. */
    fun navigateToCompanyInfo() = openWebView("https://www.provider.example/")
    fun navigateUp() = NavigateUpAction(this)()
    fun navigateBack() = NavigateUpAction(this)()
    fun navigateToLorveMex() =
        LorveMexNavigation(0, this, MainNavigator::class.java, "navigateToLorveMex", "navigateToLorveMex()V", 0, 0)()
    fun navigateToConsumerWebMail() =
        ConsumerWebMailNavigation(0, this, MainNavigator::class.java, "navigateToConsumerWebMail", "navigateToConsumerWebMail()V", 0, 0)()

    // Navigate up; when the app was opened from a deep link, the task is relaunched
    fun handleDeepLink() {
        navController.navigateUp()
    }
}
