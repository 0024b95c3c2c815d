package home

import app.model.UrlValidator
import app.nifty.webview.DrawerDirections

/**
 * Home 画面の遷移一覧
 *
 */
data class HomeDirections(
    val navigateHomeTabRoute: (addressUrl: String) -> Unit,
    val supportAction: () -> Unit,
    val onNavigateToLorveMex: () -> Unit,
    val onNavigateToConsumerWebMail: () -> Unit,
    val onNavigateToMailApp: () -> Unit,
    val onNavigateToNews: () -> Unit,
    val navigateToMyPage: () -> Unit,
    val navigateToAnnouncement: () -> Unit,
    val navigateToCategoryList: (UrlValidator) -> Unit,
    val navigateToRecommendAppDetail: (UrlValidator) -> Unit,
    val navigateToWebView: (UrlValidator) -> Unit,
    val navigateToDeleteAccountWebView: (UrlValidator) -> Unit,
    val navigateToAppInfo: () -> Unit,
    val reportMalfunctionToMaintenance: () -> Unit,
    val drawerDirections: DrawerDirections
)
