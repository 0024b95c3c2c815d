package app.support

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
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.AppBottomNavigation
import app.components.AppDrawer
import app.components.AppSnackbarHost
import app.components.AppTopBar
import app.components.BottomTab
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.DrawerDirections
import app.components.MessageDialog
import app.components.SupportWebView
import app.components.rememberSupportWebViewState
import app.messages.SnackbarMessage
import app.models.DataState
import app.models.SelectContentEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stateless screen: every state comes from viewState and every action goes out through callbacks,
 * so the defaults allow rendering with no view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SupportScreen(
    modifier: Modifier = Modifier,
    viewState: SupportViewState,
    onRefresh: () -> Unit = {},
    onReload: () -> Unit = {},
    events: SharedFlow<SnackbarMessage> = MutableSharedFlow(),
    onLogoutRequest: () -> Unit = {},
    onLogout: () -> Unit = {},
    onLogoutCancel: () -> Unit = {},
    onSelectContent: (SelectContentEvent) -> Unit = {},
    directions: HelpDirections = HelpDirections(
        {},
        {},
        {},
        DrawerDirections({}, {}, {}, {}, {}, {}, {}, {}, {})
    )
) {
    val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed))
    val scope = rememberCoroutineScope()
    // The indicator follows viewState.isRefreshing; onRefresh only fires the request, and the
    // caller must flip isRefreshing back to false.
    val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, onRefresh)
    // Reuses the scaffold's own host so the snackbarHost slot and the event collector below show
    // on the same instance.
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    val webViewState = rememberSupportWebViewState("https://support.example/support/")

    // Keyed on Unit, so the page loads once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        webViewState.loadUrl("https://support.example/support/")
    }

    // Shows every incoming message as a snackbar
    LaunchedEffect(events) {
        // Collection restarts only if a different flow instance is passed; messages emitted while
        // nothing collects are not replayed by this code.
        events.collect(SnackbarEventCollector(snackbarHostState))
    }

    // The drawer can only be swiped closed, not swiped open
    val drawerGesturesEnabled = scaffoldState.drawerState.isOpen

    // Drawer state lives in scaffoldState, so the menu button and AppDrawer share scope and
    // scaffoldState to open and close it.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val noticeState = viewState.noticeState
            val hasUnreadNotices = noticeState is DataState.Success && noticeState.data.count != 0
            AppTopBar(
                navigationIcon = { DrawerMenuButton(scope, onSelectContent, scaffoldState) },
                title = { SupportTopBarTitle() },
                actions = { TopBarActions(hasUnreadNotices, onSelectContent, directions) }
            )
        },
        bottomBar = {
            AppBottomNavigation(
                selectedTab = BottomTab.Support,
                onTabSelected = { tab -> directions.navigateByTab(tab) }
            )
        },
        snackbarHost = {
            AppSnackbarHost(hostState = snackbarHostState)
        },
        drawerContent = {
            AppDrawer(
                scaffoldState = scaffoldState,
                scope = scope,
                isLoggedIn = viewState.isLoggedIn,
                displayName = viewState.displayName,
                onLogoutClick = onLogoutRequest,
                onSelectContent = onSelectContent,
                directions = directions.drawerDirections
            )
        },
        drawerGesturesEnabled = drawerGesturesEnabled
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // The bar tracks the web view's own page loading, independent of
            // viewState.isRefreshing.
            if (webViewState.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // Until content is loaded the web view is not composed, so a blank placeholder stands
            // in for it.
            if (!viewState.isContentLoaded) {
                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                    // The placeholder must be scrollable: pullRefresh reacts only to nested scroll
                    // events, and an empty non-scrolling box would never trigger onRefresh.
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colors.background)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    )
                    // Drawn after the placeholder so it sits on top, aligned to the top centre.
                    PullRefreshIndicator(
                        refreshing = viewState.isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            } else {
                // After loading, pull to refresh and error retry are handed to the web view
                // itself.
                SupportWebView(
                    state = webViewState,
                    loadError = viewState.loadError,
                    onReload = onReload,
                    isRefreshing = viewState.isRefreshing,
                    onRefresh = onRefresh
                )
            }
            // Maintenance and logout dialogs are independent checks, so both can be shown at once.
            if (viewState.isMaintenance) {
                MessageDialog(
                    title = "\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9\u4e2d\u3067\u3059",
                    message = "\u73fe\u5728\u3001\u4e00\u6642\u7684\u306b\u3054\u5229\u7528\u3044\u305f\u3060\u3051\u306a\u3044\u72b6\u614b\u3068\u306a\u3063\u3066\u304a\u308a\u307e\u3059\u3002\n\u8a73\u3057\u3044\u60c5\u5831\u306b\u3064\u3044\u3066\u306f\u300c\u304a\u77e5\u3089\u305b\u300d\u3092\u3054\u78ba\u8a8d\u304f\u3060\u3055\u3044\u3002",
                    buttonText = "\u304a\u77e5\u3089\u305b",
                    onClick = { directions.navigateToNotices() }
                )
            }
            // Both buttons only report the choice; hiding the dialog depends on the view model
            // clearing isLogoutDialogShown.
            if (viewState.isLogoutDialogShown) {
                ConfirmDialog(
                    title = "\u30ed\u30b0\u30a2\u30a6\u30c8",
                    message = "\u30ed\u30b0\u30a2\u30a6\u30c8\u3057\u307e\u3059\u3002\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f",
                    confirmText = "\u30ed\u30b0\u30a2\u30a6\u30c8",
                    dismissText = "\u30ad\u30e3\u30f3\u30bb\u30eb",
                    onConfirm = { onLogout() },
                    onDismiss = { onLogoutCancel() }
                )
            }
        }
    }
}

@Composable
fun SupportScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: SupportViewModel,
    directions: HelpDirections
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background appear on return.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    val events = viewModel.snackbarMessages
    val onLogoutRequest: () -> Unit = { viewModel.showLogoutDialog() }
    val onLogout: () -> Unit = { viewModel.logout() }
    val onLogoutCancel: () -> Unit = { viewModel.dismissLogoutDialog() }
    val onSelectContent = viewModel::sendSelectContent

    // Separate Unit-keyed effects: each runs once per entry into composition, again if the
    // container leaves and re-enters.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }
    LaunchedEffect(Unit) {
        viewModel.sendScreenView()
    }

    SupportScreen(
        modifier = modifier,
        viewState = viewState,
        onRefresh = { viewModel.refresh() },
        onReload = { viewModel.reload() },
        events = events,
        onLogoutRequest = onLogoutRequest,
        onLogout = onLogout,
        onLogoutCancel = onLogoutCancel,
        onSelectContent = onSelectContent,
        directions = directions
    )
}
