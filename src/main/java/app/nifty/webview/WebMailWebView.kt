/*
 * Hosts the mail web view in Compose and provides the Custom Tab launcher that the web view
 * clients use for outside links. WebMailWebView remembers shared state holders and activity result
 * launchers. It then hands them to the view factory and the reload action, which work on the same
 * objects. The back button steps through web history only while canGoBack is set, and isRefreshing
 * is mirrored onto the swipe refresh layout.
 */
package app.nifty.webview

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
import com.calralix.nifapp.android.R
import databinding.WebViewBinding
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebMailWebView(
    modifier: Modifier = Modifier,
    state: WebMailState,
    ssoUrl: String? = null,
    isReloadNeeded: Boolean = false,
    onReload: () -> Unit = {},
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onDownloadFile: (String, ManagedActivityResultLauncher<String, Boolean>) -> Unit,
    onWriteStoragePermissionResult: (Boolean) -> Unit
) {
    // Null until the factory creates the view; the back and refresh steps reach the view through
    // it and do nothing while it is null.
    val webViewBinding = remember { mutableStateOf<WebViewBinding?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    // Starts as the SSO URL, which may be null.
    val referer = remember { mutableStateOf(ssoUrl) }
    val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // The same filePathCallback state goes to the result handler and to the view factory, linking
    // a chooser request to its result.
    val fileChooserLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember { FileChooserResultHandler(filePathCallback) }
    )
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean> = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onWriteStoragePermissionResult
    )
    // Remembered once and reads the binding only when called, so it acts on whichever web view is
    // bound at that moment.
    val backAction = remember<() -> Unit> {
        { webViewBinding.value?.webView?.goBack() }
    }
    BackHandler(
        enabled = canGoBack.value,
        onBack = backAction
    )

    // Reruns whenever isRefreshing changes; if the view is not created yet, the value is not
    // applied until the next change.
    LaunchedEffect(isRefreshing) {
        webViewBinding.value?.swipeRefreshLayout?.isRefreshing = isRefreshing
    }
    // Rebuilt only when these keys change; the remembered state holders keep their identity across
    // recompositions, so they need not be keys.
    val webViewFactory = remember(state, onDownloadFile, permissionLauncher, fileChooserLauncher) {
        WebViewFactoryLambda(
            state,
            canGoBack,
            referer,
            onDownloadFile,
            permissionLauncher,
            fileChooserLauncher,
            filePathCallback,
            webViewBinding
        )
    }

    AndroidView(
        factory = webViewFactory,
        modifier = modifier
    )

    val reloadAction = remember(state, onReload, isReloadNeeded, onRefresh) {
        WebViewReloadAction(
            state,
            onReload,
            isReloadNeeded,
            onRefresh,
            webViewBinding,
            referer,
            canGoBack
        )
    }
    // Runs the reload action after every successful composition.
    SideEffect(reloadAction)
}

/**
 * Opens url in a Custom Tab with the app's toolbar color and the page title shown.
 */
fun openInCustomTab(context: Context, url: String) {
    // Toolbar color resource of the app
    val toolbarColor = ContextCompat.getColor(context, R.color.custom_tab_toolbar)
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
        Timber.i(error, "Activity not found for Custom Tabs")
    }
}
