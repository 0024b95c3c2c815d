/*
 * Renders the point screen: a Compose Scaffold with a top bar, bottom tab bar, settings drawer and
 * snackbar host around a column holding a page progress bar, a point balance header and a
 * refreshable web view. PointScreenContainer reads state from PointViewModel, triggers a refresh
 * on entry and passes view model calls down as callbacks. PointScreen itself holds no business
 * state and only reports user actions upward. PointStatus picks the header from the LoadState of
 * the point data and draws it through PointLabel or MaintenanceNotice. Messages from the view
 * model's flow become snackbars through SnackbarCollector.
 */
package app.point

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nifty.webview.AppBottomBar
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import app.nifty.webview.DrawerTab
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.ConfirmDismissDialog
import app.nifty.webview.SettingsMenu
import app.nifty.webview.DrawerDirections
import app.nifty.webview.RefreshableWebView
import app.nifty.webview.rememberWebViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.message.Message
import app.model.Point
import app.model.LoadState
import app.model.NavigationItem
import theme.SubTextColor
import java.time.format.DateTimeFormatter

/**
 * Header shown when point data is in the Maintenance state, using the same right-aligned two-line
 * layout as PointLabel.
 */
@Composable
fun MaintenanceNotice(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        // Placeholder balance title drawn in the muted colour, unlike PointLabel, whose title
        // keeps the default text colour.
        Text(
            text = "- P",
            color = SubTextColor,
            style = MaterialTheme.typography.h1,
        )
        Text(
            text = "メンテナンス中のため表示してません",
            color = SubTextColor,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Stateless screen: every parameter but viewState has a default, so it can be composed with no
 * view model, no-op callbacks and an empty message flow.
 */
@Composable
fun PointScreen(
    modifier: Modifier = Modifier,
    viewState: PointViewState,
    messages: SharedFlow<Message> = MutableSharedFlow(),
    onRefresh: () -> Unit = {},
    onLogoutRequest: () -> Unit = {},
    onLogoutCancel: () -> Unit = {},
    onLogout: () -> Unit = {},
    onSelectContent: (NavigationItem) -> Unit = {},
    directions: PointDirections = PointDirections(
        {},
        {},
        {},
        {},
        DrawerDirections({}, {}, {}, {}, {}, {}, {}, {}, {}),
    ),
) {
    /* Snackbar の準備 */
    val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed))
    // Scope tied to this composition; the menu button opens the drawer with it, and it is handed
    // to the settings menu.
    val scope = rememberCoroutineScope()
    // Holds the scaffold's own host, so the snackbar collector below and the SnackbarHost slot
    // work on the same instance.
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    /* webView の準備 */
    val webViewState = rememberWebViewState(viewState.url)
    // The page follows the user's kind, which may arrive after the first composition.
    LaunchedEffect(viewState.url) { webViewState.setUrl(viewState.url) }
    // Re-keyed on messages, so a new stream restarts collection. Each message suspends until
    // its snackbar is dismissed, so messages show one at a time in order.
    LaunchedEffect(messages) {
        messages.collect(SnackbarCollector(snackbarHostState))
    }
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val notices = viewState.unreadNotices
            val hasUnreadNotices = notices is LoadState.Exists && notices.value.unread != 0
            TopBar(
                navigationIcon = {
                    IconButton(onClick = { scope.openMenuDrawer(onSelectContent, scaffoldState) }) {
                        Icon(Icons.Filled.Menu, contentDescription = null)
                    }
                },
                title = { Text(text = "ポイント") },
                action = {
                    IconButton(onClick = { NavigationAction(onSelectContent, 0, directions).invoke() }) {
                        // The badge shows only when unread notices have loaded and the unread
                        // count is non-zero; Loading or failed states show no badge.
                        BadgedBox(badge = { if (hasUnreadNotices) Badge() }) {
                            Icon(Icons.Filled.Notifications, contentDescription = null)
                        }
                    }
                },
            )
        },
        bottomBar = {
            AppBottomBar(
                selectedTab = DrawerTab.Point,
                onTabSelected = { tab -> directions.onNavigateToHomeTab(tab.destination.route) },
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
                directions = directions.drawerDirections,
            )
        },
        // ドロワーが開いている間だけジェスチャーで閉じられるようにする
        drawerGesturesEnabled = scaffoldState.drawerState.isOpen,
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The bar follows the web view's own page loading, not viewState.isLoading, which
            // drives the pull-to-refresh indicator instead.
            if (webViewState.loading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // Raised primary-coloured band that holds the balance header above the web view.
            Surface(
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                color = MaterialTheme.colors.primary,
                elevation = 4.dp,
            ) {
                // A tap on the enable prompt reports a NavigationItem to onSelectContent and then
                // calls directions.onNavigateToLogin.
                PointStatus(
                    point = viewState.point,
                    onClick = directions.onNavigateToLogin,
                    onAction = onSelectContent,
                )
            }
            // Pulling the page down refetches the points.
            RefreshableWebView(
                state = webViewState,
                referer = viewState.url,
                isRefreshing = viewState.isLoading,
                onRefresh = onRefresh,
            )
            // This dialog is given only a confirm action, which goes to the maintenance route; it
            // stays composed as long as the view state flag is set.
            if (viewState.isUnderMaintenance) {
                ConfirmDialog(
                    title = "メンテナンス中です",
                    message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                    confirmTitle = "お知らせ",
                    onConfirm = { directions.onNavigateToMaintenance() },
                )
            }
            // Visibility comes only from view state, and confirm and cancel only report upward, so
            // the dialog stays until the state clears showLogoutDialog.
            if (viewState.showLogoutDialog) {
                ConfirmDismissDialog(
                    title = "ログアウト",
                    message = "ログアウトします。よろしいですか？",
                    confirmTitle = "ログアウト",
                    dismissTitle = "キャンセル",
                    onConfirm = { onLogout() },
                    onDismiss = { onLogoutCancel() },
                )
            }
        }
    }
}

/**
 * Binds PointViewModel to PointScreen: state is collected only while the lifecycle is at least
 * started, and each callback forwards to a view model method.
 */
@Composable
fun PointScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: PointViewModel,
    directions: PointDirections,
) {
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val messages = viewModel.messages
    val onRefresh = { viewModel.refresh() }
    val onLogoutRequest = { viewModel.showLogoutDialog() }
    val onLogoutCancel = { viewModel.dismissLogoutDialog() }
    val onLogout = { viewModel.logout() }
    // A method reference, so selected navigation items go straight to sendSelectContent.
    val onSelectContent = viewModel::sendSelectContent
    // Keyed on Unit, so the refresh runs once when the container enters composition, not on
    // recomposition; leaving and re-entering composition refreshes again.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    PointScreen(
        modifier = modifier,
        viewState = viewState.value,
        messages = messages,
        onRefresh = onRefresh,
        onLogoutRequest = onLogoutRequest,
        onLogoutCancel = onLogoutCancel,
        onLogout = onLogout,
        onSelectContent = onSelectContent,
        directions = directions,
    )
}

/**
 * Chooses the header by load state: Exists with active data shows balance and expiry, Exists with
 * null or inactive data shows a tappable enable prompt, and Loading and Maintenance each have
 * their own view.
 */
@Composable
fun PointStatus(
    point: LoadState<Point?>,
    onClick: () -> Unit = {},
    onAction: (NavigationItem) -> Unit = {},
) {
    // Japanese characters are not pattern letters, so the prefix prints literally, followed by the
    // expiry as a four-digit year, two-digit month and two-digit day separated by slashes.
    val formatter = DateTimeFormatter.ofPattern("ポイントの有効期限：yyyy/MM/dd")
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    // Any state other than Exists, Loading or Maintenance falls to the "取得失敗" label.
    when (point) {
        is LoadState.Exists -> {
            val data = point.value
            // 利用開始済みなら残高と有効期限、未開始なら利用開始の導線を出す
            if (data != null && data.isActive) {
                // Thousands are grouped by the default locale; for example, 12345 points shows as
                // "12,345 P" where the locale groups with commas.
                PointLabel(
                    modifier = modifier,
                    title = String.format("%,d P", data.points),
                    value = data.expiresAt.format(formatter),
                )
            } else {
                // Null point data counts as not started, the same as isActive being false.
                Box(
                    modifier = modifier.clickable {
                        // The enable item is reported first and onClick runs after it, so one tap
                        // fires both, in that order.
                        onAction(NavigationItem.PointEnable("ポイント"))
                        onClick()
                    },
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Text(
                        text = "利用開始する",
                        style = MaterialTheme.typography.h1,
                    )
                }
            }
        }
        is LoadState.Loading -> PointLabel(modifier, "- P", "取得中")
        is LoadState.Maintenance -> MaintenanceNotice(modifier)
        else -> PointLabel(modifier, "- P", "取得失敗")
    }
}

/**
 * Right-aligned two-line header with a large title above a smaller, muted caption; it is used for
 * the balance, loading and failure states.
 */
@Composable
fun PointLabel(modifier: Modifier, title: String, value: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h1,
        )
        Text(
            text = value,
            color = SubTextColor,
            style = MaterialTheme.typography.body2,
        )
    }
}
