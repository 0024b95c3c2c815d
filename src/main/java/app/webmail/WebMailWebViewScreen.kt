/*
 * Builds a webmail screen in two layers. A container collects view state from a view model, calls
 * refresh and screen tracking once, and passes the state and view model callbacks into a stateless
 * screen composable. The screen draws a scaffold with a back button and title. Below it is a
 * progress bar while the SSO session or the page is loading. It then shows either a
 * pull-to-refresh empty area when no SSO session exists, or the web view. Messages from eventFlow
 * become snackbars, and a maintenance dialog overlays the content while isMaintenance is true.
 */
package app.webmail

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import app.nifty.webview.WebMailState
import app.nifty.webview.WebMailWebView
import app.message.Message
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Web版メール WebViewスクリーン
 *
 * @param title タイトル
 * @param url URL
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebMailWebViewScreen(
    modifier: Modifier = Modifier,
    directions: WebMailWebViewDirections = WebMailWebViewDirections(
        {}, {}
    ),
    viewState: WebMailWebViewState,
    title: String?,
    url: String,
    ssoUrl: String? = null,
    onRefresh: () -> Unit = {},
    onReload: () -> Unit = {},
    onDownloadFile: (url: String, writeStoragePermissionResultLauncher: ManagedActivityResultLauncher<String, Boolean>) -> Unit = { _, _ -> },
    onWriteStoragePermissionResult: (Boolean) -> Unit = {},
    eventFlow: SharedFlow<Message> = MutableSharedFlow()
) {
    val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed))
    // Taken from the scaffold state so snackbars shown by the message collector appear in the
    // scaffold's snackbarHost slot.
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    // Remembered without a key, so the web view state is built once from the first url and a later
    // url argument does not recreate it.
    val webViewState = remember { WebMailState(url) }
    // The spinner follows isSsoSessionLoading from the view state rather than local state, so it
    // stops only when the caller reports loading is over.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isSsoSessionLoading,
        onRefresh = onRefresh
    )

    // Keyed on Unit, so this runs once when the screen enters composition; later url changes are
    // not pushed into webViewState here.
    LaunchedEffect(Unit) {
        webViewState.setCurrentUrl(url)
    }

    // Keyed on eventFlow, so collection restarts if a different flow is passed and is cancelled
    // when the screen leaves composition. The default MutableSharedFlow never emits, so no
    // snackbar appears without a caller-supplied flow.
    LaunchedEffect(eventFlow) {
        eventFlow.collect(
            WebMailMessageCollector(snackbarHostState)
        )
    }

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(
                navigationIcon = {
                    IconButton(onClick = { directions.navigateUp() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                title = {
                    Text(text = title.orEmpty())
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Kotlin's or on Booleans evaluates both sides. The bar shows if either the SSO
            // session or the page is still loading.
            if (viewState.isSsoSessionLoading or webViewState.isLoading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // When no SSO session exists, the web view is not composed at all, so the only way to
            // retry from here is pulling to call onRefresh.
            if (!viewState.isSsoSessionExists) {
                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                    // スクロール可能な空領域でプルリフレッシュを受け付ける
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colors.background, RectangleShape)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    )
                    // Drawn after the scroll box inside the same Box, so it overlays the empty
                    // area at the top centre.
                    PullRefreshIndicator(
                        refreshing = viewState.isSsoSessionLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            } else {
                // The web view receives both callbacks: onReload paired with isReloadNeeded, and
                // onRefresh paired with isRefreshing, matching the same loading flag as the pull
                // indicator above.
                WebMailWebView(
                    state = webViewState,
                    ssoUrl = ssoUrl,
                    isReloadNeeded = viewState.isReloadNeeded,
                    onReload = onReload,
                    isRefreshing = viewState.isSsoSessionLoading,
                    onRefresh = onRefresh,
                    onDownloadFile = onDownloadFile,
                    onWriteStoragePermissionResult = onWriteStoragePermissionResult
                )
            }
        }

        // メンテナンス中ダイアログ
        if (viewState.isMaintenance) {
            // Placed after the Column in the scaffold content, so the dialog sits over whichever
            // body is showing; confirming navigates to the maintenance notices.
            ConfirmDialog(
                title = "メンテナンス中です",
                message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                confirmTitle = "お知らせ",
                onConfirm = { directions.navigateToMaintenance() }
            )
        }
    }
}

/**
 * Web版メール WebViewスクリーン 呼び出し元
 *
 * @param title タイトル
 * @param url URL
 */
@Composable
fun WebMailWebViewScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: WebMailWebViewViewModel,
    directions: WebMailWebViewDirections,
    title: String?,
    url: String,
    ssoUrl: String? = null
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Starts the SSO session load once on entry; the same refresh method is also wired to
    // pull-to-refresh below.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    // A separate Unit-keyed effect, so screen tracking runs once per entry, independent of
    // refresh.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()
    }

    // View model methods are passed as function references, so the screen itself holds no
    // reference to the view model.
    WebMailWebViewScreen(
        modifier = modifier,
        directions = directions,
        viewState = state,
        title = title,
        url = url,
        ssoUrl = ssoUrl,
        onRefresh = viewModel::refresh,
        onReload = viewModel::onReload,
        onDownloadFile = viewModel::onDownloadFile,
        onWriteStoragePermissionResult = viewModel::handleWriteStoragePermissionResult,
        eventFlow = viewModel.eventFlow
    )
}
