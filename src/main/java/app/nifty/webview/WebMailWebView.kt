package app.nifty.webview

import app.account.ui.BrowserNavigationAction
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.banner.CanvasDrawer
import home.UnitTaskX
import home.UnitTaskY
import n8.a_2
import refresh.SwipeRefreshHolder

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebMailWebView(
    modifier: Modifier = Modifier,
    state: WebMailState,
    url: String? = null,
    allowNavigation: Boolean = false,
    onBackPressed: () -> Unit = remember { UnitTaskX(3) },
    isRefreshing: Boolean = false,
    onClose: () -> Unit = remember { UnitTaskY(5) },
    onDownloadFile: (String, ManagedActivityResultLauncher<String, Boolean>) -> Unit,
    handleWriteStoragePermissionResult: (Boolean) -> Unit
) {
    val swipeRefreshLayout = remember { mutableStateOf<SwipeRefreshHolder?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    val pendingUrl = remember { mutableStateOf(url) }
    val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val fileChooserContract = ActivityResultContracts.StartActivityForResult()
    val fileChooserLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
        fileChooserContract,
        remember { DownloadResultHandler(filePathCallback) }
    )
    val permissionContract = ActivityResultContracts.RequestPermission()
    val permissionHandler = remember(handleWriteStoragePermissionResult) {
        CanvasDrawer(1, handleWriteStoragePermissionResult)
    }
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean> = rememberLauncherForActivityResult(
        permissionContract,
        permissionHandler
    )
    val backAction = remember {
        BrowserNavigationAction(2, swipeRefreshLayout)
    }
    BackHandler(
        enabled = canGoBack.value,
        onBack = backAction
    )

    LaunchedEffect(isRefreshing) {
        swipeRefreshLayout.value?.refreshLayout?.isRefreshing = isRefreshing
    }
    val webViewFactory = remember(state, onDownloadFile, permissionLauncher, fileChooserLauncher) {
        WebViewFactory(
            state,
            canGoBack,
            pendingUrl,
            onDownloadFile,
            permissionLauncher,
            fileChooserLauncher,
            filePathCallback,
            swipeRefreshLayout
        )
    }

    AndroidView(
        factory = webViewFactory,
        modifier = modifier
    )

    val backClickAction = remember(state, onBackPressed, allowNavigation, onClose) {
        BackNavigationAction(
            state,
            onBackPressed,
            allowNavigation,
            onClose,
            swipeRefreshLayout,
            pendingUrl,
            canGoBack
        )
    }
    SideEffect(backClickAction)
}

fun openInCustomTab(context: Context, url: String) {
    // Toolbar color resource of the app
    val toolbarColor = ContextCompat.getColor(context, 2131034879)
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(toolbarColor)
        .build()
    val customTabsIntent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(colorSchemeParams)
        .setShowTitle(true)
        .build()
    try {
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (error: ActivityNotFoundException) {
        a_2.a.i(error, "Activity not found for Custom Tabs")
    }
}
