package home

import app.model2.UrlValidator
import app.nifty.webview.DrawerDirections

/**
 * Home 画面の遷移一覧
 *
 */
data class HomeDirections(
    val navigateByTab: (addressUrl: String) -> Unit,
    val navigateToPointEnable: () -> Unit,
    val navigateToLorveMex: () -> Unit,
    val navigateToConsumerWebMail: () -> Unit,
    val navigateToSecondWebMail: () -> Unit,
    val navigateToNiftyNews: () -> Unit,
    val navigateToMyPage: () -> Unit,
    val navigateToAnnouncement: () -> Unit,
    val navigateToAdditionalMenuItem: (UrlValidator) -> Unit,
    val navigateToFeatureItem: (UrlValidator) -> Unit,
    val navigateToWebView: (UrlValidator) -> Unit,
    val navigateToBrowser: (UrlValidator) -> Unit,
    val navigateToAppInfo: () -> Unit,
    val navigateToMaintenance: () -> Unit,
    val drawerDirections: DrawerDirections
)
