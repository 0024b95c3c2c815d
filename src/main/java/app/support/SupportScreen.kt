/*
 * Builds the support screen: a Scaffold with a top bar, a bottom bar, a settings drawer and a
 * snackbar host around a support web page. SupportScreenContainer passes the view model's uiState
 * in as viewState and turns user actions into view model calls; the view model's state changes
 * come back as a new viewState. Until isSsoSessionExists is true, the body is an empty
 * pull-to-refresh area. After that it is a RefreshableWebView, rebuilt whenever isReloadNeeded
 * turns true.
 */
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
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nifty.webview.AppBottomBar
import app.nifty.webview.SettingsMenu
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import app.nifty.webview.DrawerTab
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.ConfirmDismissDialog
import app.nifty.webview.DrawerDirections
import app.nifty.webview.RefreshableWebView
import app.nifty.webview.rememberWebViewState
import app.message.Message
import app.model.LoadState
import app.model.NavigationItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Every callback defaults to a no-op, events to a flow nobody emits into, and directions to empty
 * lambdas, so the screen can be composed with only a viewState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SupportScreen(
    modifier: Modifier = Modifier,
    viewState: SupportViewState,
    onRefresh: () -> Unit = {},
    onReload: () -> Unit = {},
    events: SharedFlow<Message> = MutableSharedFlow(),
    onLogoutRequest: () -> Unit = {},
    onLogout: () -> Unit = {},
    onLogoutCancel: () -> Unit = {},
    onSelectContent: (NavigationItem) -> Unit = {},
    directions: SupportDirections = SupportDirections(
        {},
        {},
        {},
        DrawerDirections({}, {}, {}, {}, {}, {}, {}, {}, {})
    )
) {
    // One scaffoldState holds the drawer and snackbar state. The menu button, SettingsMenu, the
    // snackbar host and the gesture flag below all share it, and the drawer starts closed.
    val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed))
    val scope = rememberCoroutineScope()
    // The indicator follows the session loading; onRefresh only fires the request, and the view
    // model clears the flag.
    val pullRefreshState = rememberPullRefreshState(viewState.isSsoSessionLoading, onRefresh)
    // The same SnackbarHostState instance feeds both the message collector and SnackbarHost, so
    // collected messages appear in this scaffold.
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    // This state is created outside the key block below, so it survives when the web view itself
    // is rebuilt.
    val webViewState = rememberWebViewState("https://support.example/support/")

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        webViewState.setUrl("https://support.example/support/")
    }

    // Shows every incoming message as a snackbar
    LaunchedEffect(events) {
        // Passing a different events flow cancels this collection and starts a new one. Collecting
        // a SharedFlow never completes, so this runs until the screen leaves composition.
        events.collect(SnackbarEventCollector(snackbarHostState))
    }

    // The drawer can only be swiped closed, not swiped open
    val drawerGesturesEnabled = scaffoldState.drawerState.isOpen

    // The unread badge needs the count to be LoadState.Exists with a nonzero unread value. An
    // unread count of 3 shows it; a count of 0, or one still loading, does not.
    // drawerGesturesEnabled is read from the drawer state during composition, so opening or
    // closing the drawer recomposes the Scaffold with the new value.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val noticeState = viewState.announcementCount
            val hasUnreadNotices = noticeState is LoadState.Exists && noticeState.value.unread != 0
            TopBar(
                navigationIcon = { SupportMenuButton(scope, onSelectContent, scaffoldState) },
                title = SupportComposables.supportComposable,
                action = { SupportTopBarContent(hasUnreadNotices, onSelectContent, directions) }
            )
        },
        bottomBar = {
            AppBottomBar(
                selectedTab = DrawerTab.Support,
                onTabSelected = { tab -> NavItemAction(onSelectContent, directions, 0).invoke(tab) }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState = snackbarHostState)
        },
        drawerContent = {
            SettingsMenu(
                scaffoldState = scaffoldState,
                scope = scope,
                isLoggedIn = viewState.lorvemexEnabled,
                isMobileSubscriber = viewState.routerRentalEnabled,
                onLogout = onLogoutRequest,
                onNavigate = onSelectContent,
                directions = directions.drawerDirections
            )
        },
        drawerGesturesEnabled = drawerGesturesEnabled
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // The bar tracks the web view's own page loading, independent of the session loading.
            if (webViewState.loading.value) {
                // Reading loading.value here makes the Column recompose whenever the page starts
                // or stops loading.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // While no session exists, no web view is composed at all, only a pull area for
            // retrying the session.
            if (!viewState.isSsoSessionExists) {
                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                    // The empty box fills the area and scrolls vertically, so a drag anywhere
                    // produces the nested scroll that pullRefresh listens to. Without the scroll
                    // it would receive no pull.
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colors.background)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    )
                    // It is drawn after the box so it sits on top, centred at the top edge while
                    // the session loads.
                    PullRefreshIndicator(
                        refreshing = viewState.isSsoSessionLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            } else {
                // After loading, pull to refresh is handed to the web view itself; a refreshed
                // session makes the web view anew, so the page loads again with its cookies.
                var loads by remember { mutableIntStateOf(0) }
                // Keyed on the flag, this reruns only when isReloadNeeded changes, and only a
                // change to true bumps loads. Another reload therefore needs the flag to go false
                // and back to true first. The counter is remembered inside this branch, so it
                // starts again at 0 if the session stops existing.
                LaunchedEffect(viewState.isReloadNeeded) {
                    if (viewState.isReloadNeeded) {
                        loads++
                        onReload()
                    }
                }
                // A new loads value throws away the old RefreshableWebView and composes a fresh
                // one; for example, loads goes from 0 to 1 on the first reload.
                key(loads) {
                    RefreshableWebView(
                        state = webViewState,
                        isRefreshing = viewState.isSsoSessionLoading,
                        onRefresh = onRefresh
                    )
                }
            }
            // Confirming only navigates, so the dialog stays for as long as isMaintenance is true.
            // It is checked separately from the logout flag, so both dialogs can appear together.
            if (viewState.isMaintenance) {
                ConfirmDialog(
                    title = "\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9\u4e2d\u3067\u3059",
                    message = "\u73fe\u5728\u3001\u4e00\u6642\u7684\u306b\u3054\u5229\u7528\u3044\u305f\u3060\u3051\u306a\u3044\u72b6\u614b\u3068\u306a\u3063\u3066\u304a\u308a\u307e\u3059\u3002\n\u8a73\u3057\u3044\u60c5\u5831\u306b\u3064\u3044\u3066\u306f\u300c\u304a\u77e5\u3089\u305b\u300d\u3092\u3054\u78ba\u8a8d\u304f\u3060\u3055\u3044\u3002",
                    confirmTitle = "\u304a\u77e5\u3089\u305b",
                    onConfirm = { directions.navigateToMaintenance() }
                )
            }
            // Both buttons only report the choice; hiding the dialog depends on the view model
            // clearing isLogoutShown.
            if (viewState.isLogoutShown) {
                ConfirmDismissDialog(
                    title = "\u30ed\u30b0\u30a2\u30a6\u30c8",
                    message = "\u30ed\u30b0\u30a2\u30a6\u30c8\u3057\u307e\u3059\u3002\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f",
                    confirmTitle = "\u30ed\u30b0\u30a2\u30a6\u30c8",
                    dismissTitle = "\u30ad\u30e3\u30f3\u30bb\u30eb",
                    onConfirm = { onLogout() },
                    onDismiss = { onLogoutCancel() }
                )
            }
        }
    }
}

/**
 * Binds SupportScreen to a SupportViewModel: state comes from uiState and snackbarMessages, and
 * each user action becomes a view model call.
 */
@Composable
fun SupportScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: SupportViewModel,
    directions: SupportDirections
) {
    // Collection follows the lifecycle, pausing while it is below STARTED, and each new state
    // recomposes the screen.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    val events = viewModel.snackbarMessages
    val onLogoutRequest: () -> Unit = { viewModel.showLogoutDialog() }
    val onLogout: () -> Unit = { viewModel.logout() }
    val onLogoutCancel: () -> Unit = { viewModel.dismissLogoutDialog() }
    // This one method reference is handed to the menu button, the top bar action, the bottom bar
    // and the drawer.
    val onSelectContent = viewModel::sendSelectContent

    // Each Unit-keyed effect runs once per entry into composition as its own coroutine. initialize
    // and sendScreenView are launched in that order but run independently, and re-entering
    // composition runs both again.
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
