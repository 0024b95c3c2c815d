/*
 * Shows a web page under a top bar with a back arrow, switching between a pull-to-refresh
 * placeholder and a refreshable web view based on view-model state. WebViewScreenContainer
 * collects the ViewModel's state, starts the session work once, and passes refresh and load-error
 * callbacks down to WebViewScreen. Inside WebViewScreen, isLoading drives both the progress bar
 * and the refresh indicators, and isWebViewReady picks which content is shown. isMaintenance
 * overlays a dialog whose only action goes to the notice screen.
 */
package app.webview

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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.nifty.webview.TopBar
import app.nifty.webview.SnackbarHost
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.RefreshableWebView
import app.nifty.webview.rememberWebViewState
import kotlinx.coroutines.launch

/**
 * WebView画面のメインコンポーザブル
 * 
 * Pull-to-Refresh対応
 * 
 * @param directions 画面遷移のハンドラ
 * @param viewState ViewModelから提供される状態
 * @param title 画面タイトル
 * @param url 表示するURL
 * @param referer 最初のページに送るReferer
 * @param onRefresh リロードリクエストハンドラ
 * @param onLoadError WebView読み込みエラー通知
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebViewScreen(
    modifier: Modifier = Modifier,
    directions: WebViewDirections = WebViewDirections(navigateBack = {}, navigateToNotice = {}),
    viewState: WebViewUiState,
    title: String?,
    url: String,
    referer: String? = null,
    onRefresh: () -> Unit = {},
    onLoadError: () -> Unit = {}
) {
    // The drawer starts closed, and the snackbar host is taken from this same scaffold state, so
    // the scaffold and the custom SnackbarHost below work on one shared host.
    val scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed))
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    // This state is passed to RefreshableWebView, and its loading flag also feeds the progress
    // bar, so page loads show progress even when the view model is idle.
    val state = rememberWebViewState(url = url)

    // Pull-to-Refresh状態
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isLoading,
        onRefresh = onRefresh
    )

    // 初回表示時にURLを読み込み
    LaunchedEffect(Unit) {
        // The Unit key means this effect runs only when the screen first enters composition; a
        // later change to the url parameter does not reload the page through this effect.
        state.setUrl(url)
    }
    
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(
                navigationIcon = {
                    IconButton(onClick = { directions.navigateBack() }) {
                        // The content description gives the icon-only back button a label that
                        // screen readers can announce.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "戻る"
                        )
                    }
                },
                title = {
                    if (title != null) {
                        // A null title leaves the title slot empty while the back button stays
                        // visible.
                        Text(
                            text = title,
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.h6
                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState = snackbarHostState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // ローディングインジケータ
            if (viewState.isLoading or state.loading.value) {
                // The progress bar is shown while either source is loading; `or` on Booleans
                // always reads both operands.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // Until the view model reports the web view is ready, only the placeholder is shown,
            // and a pull on it calls onRefresh to retry.
            if (!viewState.isWebViewReady) {
                // The pull indicator uses viewState.isLoading as its refreshing flag, so after a
                // pull it stays visible until the view model clears isLoading.
                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                    // 引っ張り操作を受け付けるためのスクロール可能な領域
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colors.background)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    )

                    // Pull-to-Refresh インジケータ
                    PullRefreshIndicator(
                        refreshing = viewState.isLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            } else {
                // Pull-to-refresh here is handled inside RefreshableWebView; while canRefresh is
                // set, a back press with no page history reports a load error, which brings back
                // the placeholder to retry.
                RefreshableWebView(
                    state = state,
                    referer = referer,
                    enabled = viewState.canRefresh,
                    onBack = onLoadError,
                    isRefreshing = viewState.isLoading,
                    onRefresh = onRefresh
                )
            }
        }
        
        // メンテナンス中のアラート
        if (viewState.isMaintenance) {
            // The dialog stays up for as long as isMaintenance is true, because no dismiss handler
            // is passed here.
            ConfirmDialog(
                title = "メンテナンス中です",
                message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                confirmTitle = "お知らせ",
                onConfirm = {
                    directions.navigateToNotice() // お知らせ画面へ遷移
                }
            )
        }
    }
}

/**
 * ViewModelと接続するラッパーコンポーザブル
 * 
 * @param viewModel WebViewModel
 * @param directions 画面遷移のハンドラ
 * @param title 画面タイトル
 * @param url 表示するURL
 * @param referer 最初のページに送るReferer
 */
@Composable
fun WebViewScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: WebViewModel,
    directions: WebViewDirections,
    title: String?,
    url: String,
    referer: String? = null
) {
    // Collection follows the lifecycle, so updates are not collected while the screen is below the
    // started state and resume when it returns.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    // The work is launched in viewModelScope rather than the effect's own scope, so it keeps
    // running if the screen leaves composition before it finishes.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.startWebViewSession()
        }
    }

    // This runs as a separate coroutine next to startWebViewSession, so neither call waits for the
    // other to finish.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.refreshSession()
        }
    }

    // Pulls on the placeholder and on the web view both call refreshSession, and a load error
    // reported by the web view calls onWebViewLoadError.
    WebViewScreen(
        modifier = modifier,
        directions = directions,
        viewState = viewState,
        title = title,
        url = url,
        referer = referer,
        onRefresh = { viewModel.refreshSession() },
        onLoadError = { viewModel.onWebViewLoadError() }
    )
}
