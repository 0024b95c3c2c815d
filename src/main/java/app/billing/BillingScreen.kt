/*
 * Builds the billing screen from a view model's state. BillingScreenContainer collects the state,
 * runs one start-up effect and turns view-model calls into callbacks for the stateless
 * BillingScreen. BillingScreen lays out a Scaffold with a top bar, a bottom bar, a drawer, a
 * snackbar host and a pull-to-refresh box, then hands the billing data to BillingDataContent.
 * BillingDataContent picks a layout from the LoadState and draws the current bill through
 * BillingSummary. One scaffoldState is shared by the menu button, the settings drawer and the
 * gesture flag, and one snackbar host state is shared by the message collector and the
 * SnackbarHost.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nifty.webview.AppBottomBar
import app.nifty.webview.TopBar
import app.nifty.webview.DrawerTab
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.ConfirmDismissDialog
import app.nifty.webview.DrawerDirections
import app.nifty.webview.SettingsMenu
import app.nifty.webview.SnackbarHost
import app.message.Message
import app.model.AnnouncementType
import app.model.Billing
import app.model.LoadState
import app.model.NavigationItem
import app.model.UrlValidator
import app.point.NavigationAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Picks the layout from the LoadState. Exists shows either bills or a no-data message. Loading and
 * Empty both show the summary in its loading state. Error and Maintenance both show it in its
 * error state.
 */
@Composable
fun BillingDataContent(
    modifier: Modifier = Modifier,
    billingData: LoadState<List<Billing>>,
    onUrlClick: (UrlValidator) -> Unit = {},
    onItemClick: (NavigationItem) -> Unit = { _ -> },
) {
    when (billingData) {
        is LoadState.Exists -> {
            val items = billingData.value
            // If any item has exists set, items.first() becomes the current bill even when that
            // item's own flag is false. For example, with [a(exists=false), b(exists=true)], a is
            // summarized and b is listed as past.
            if (items.any { it.exists }) {
                BillingSummary(LoadState.Exists(items.first()), onUrlClick, onItemClick)
                // With one item, only the summary and the discount link appear. With three items,
                // one summary and two past rows are drawn.
                if (items.size > 1) {
                    Column(modifier = modifier.padding(bottom = 12.dp)) {
                        BillingTitle(modifier.padding(bottom = 8.dp), "過去のご利用料金（税込）")
                        // The first billing is shown above, the rest are listed as past ones.
                        BillingList(billingList = items.drop(1), onUrl = onUrlClick, onNavigate = onItemClick)
                        TitleButton(
                            modifier.align(Alignment.End).padding(top = 8.dp, end = 4.dp),
                            "もっと見る"
                        ) {
                            // Opens the month picker of the bill page, then records the selection.
                            OpenSupportPageAction(onUrlClick, onItemClick).invoke()
                        }
                    }
                }
                // This link appears whenever any item exists, however many items there are.
                BillingLinkItem(
                    title = "キャンペーンなどの割り引き",
                    onUrlClick = onUrlClick,
                    onItemClick = onItemClick,
                )
            } else {
                // An Exists holding an empty list also lands here, because any on an empty list
                // returns false.
                Column(
                    modifier = Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "エグザンプルからの\n請求情報はありません",
                        color = MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.h6,
                    )
                    TitleButton(
                        modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp),
                        "詳しくはこちら"
                    ) {
                        // Opens the bill page, then records the selection.
                        NavigationAction(onUrlClick, 3, onItemClick).invoke()
                    }
                }
            }
        }
        // Empty does not show the no-data message. It renders the same loading placeholder as
        // Loading.
        LoadState.Loading, LoadState.Empty -> {
            BillingSummary(LoadState.Loading, onUrlClick, onItemClick)
        }
        // Maintenance only changes the summary to its error form here. The maintenance dialog is
        // driven separately by viewState.isMaintenance.
        LoadState.Error, LoadState.Maintenance -> {
            BillingSummary(LoadState.Error, onUrlClick, onItemClick)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BillingScreen(
    modifier: Modifier = Modifier,
    viewState: BillingViewState,
    onRefresh: () -> Unit = {},
    onLogoutRequest: () -> Unit = {},
    onLogoutCancel: () -> Unit = {},
    onLogout: () -> Unit = {},
    messages: SharedFlow<Message> = MutableSharedFlow(),
    onSelectContent: (NavigationItem) -> Unit = { _ -> },
    directions: BillingDirections =
        BillingDirections(
            { _ -> }, { _ -> }, {}, {},
            DrawerDirections({}, {}, {}, {}, {}, {}, {}, {}, {})
        ),
) {
    // The drawer starts closed. This state is read by the menu button, SettingsMenu and
    // drawerGesturesEnabled, so all three see the same drawer position.
    val scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed))
    val scope = rememberCoroutineScope()
    // Kept in remember so the collector and the SnackbarHost use the same host instance across
    // recompositions.
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    // The indicator and the pull gesture share this state, so both follow isRefreshing from the
    // view state.
    val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, onRefresh)

    // Keyed on messages, so a new flow instance restarts collection; each message waits until its
    // snackbar is dismissed before the next is taken.
    LaunchedEffect(messages) {
        messages.collect(SnackbarMessageCollector(snackbarHostState))
    }

    // The top bar action is enabled only when the announcement count has loaded and its unread
    // value is nonzero, so a loading count keeps it disabled. drawerGesturesEnabled follows
    // isOpen, so a swipe can close the drawer but cannot open it. Only the menu button opens it.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val unreadCount = viewState.announcementCount
            val isExists =
                unreadCount is LoadState.Exists && unreadCount.value.unread != 0
            TopBar(
                navigationIcon = {
                    BillingMenuButton(scope = scope, onClick = onSelectContent, scaffoldState = scaffoldState)
                },
                title = chargesComposable,
                action = {
                    BillingTopAppBarContent(
                        enabled = isExists,
                        onSelectContent = onSelectContent,
                        directions = directions,
                    )
                },
            )
        },
        bottomBar = {
            AppBottomBar(
                selectedTab = DrawerTab.Billing,
                onTabSelected = { tab -> BottomNavItemClickHandler(onSelectContent, directions).invoke(tab) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) },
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
        drawerGesturesEnabled = scaffoldState.drawerState.isOpen,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(paddingValues)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopCenter,
        ) {
            // verticalScroll makes the column a nested-scroll source, which the pullRefresh
            // modifier on the enclosing Box needs in order to receive the pull.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp)
                    .height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // URL taps go to directions.navigateToWebView, while item taps are reported
                // through onSelectContent.
                BillingDataContent(
                    modifier = modifier,
                    billingData = viewState.billingData,
                    onUrlClick = directions.navigateToWebView,
                    onItemClick = onSelectContent,
                )
                // The dialog stays up while isMaintenance is true. It has no dismiss action, and
                // its only button navigates to the maintenance destination.
                if (viewState.isMaintenance) {
                    ConfirmDialog(
                        title = "メンテナンス中です",
                        message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                        confirmTitle = "お知らせ",
                        onConfirm = { directions.navigateToMaintenance() },
                    )
                }
                // The confirm button logs out (onLogout) and dismiss hides the dialog
                // (onLogoutCancel).
                if (viewState.isLogoutShown) {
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
            // Declared after the column inside the Box, so it is drawn on top of the content at
            // the top centre.
            PullRefreshIndicator(
                viewState.isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Shows one bill as the current charge under a fixed title. BillingDataContent calls it with the
 * first item, with Loading, or with Error.
 */
@Composable
fun BillingSummary(
    billing: LoadState<Billing>,
    onUrlClick: (UrlValidator) -> Unit = {},
    onItemClick: (NavigationItem) -> Unit = { _ -> },
) {
    Column(modifier = Modifier.padding(bottom = 12.dp)) {
        BillingTitle(Modifier.padding(bottom = 8.dp), "ご利用料金（税込）")
        CurrentBillingItem(billing = billing, onUrl = onUrlClick, onNavigate = onItemClick)
    }
}

/**
 * Connects BillingViewModel to BillingScreen. The screen itself holds no billing state and only
 * calls back into the view model.
 */
@Composable
fun BillingScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: BillingViewModel,
    directions: BillingDirections,
    id: String? = null,
    type: AnnouncementType? = null
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen shows the last state
    // it received until collection resumes.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the container enters composition. A later change
    // to id or type does not rerun it.
    LaunchedEffect(Unit) {
        // The push report and the read mark run only when both id and type are given. They run
        // before fetch, which is followed by the screen-view tracking.
        if (id != null && type != null) {
            viewModel.sendTappedPush(id)
            viewModel.sendSetRead(id, type)
        }
        viewModel.fetch()
        viewModel.trackScreenView()
    }

    // Every callback delegates straight to the view model. The logout dialog's visibility comes
    // back through viewState.isLogoutShown.
    BillingScreen(
        modifier = modifier,
        viewState = viewState,
        onRefresh = { viewModel.refresh() },
        onLogoutRequest = { viewModel.showLogoutDialog() },
        onLogoutCancel = { viewModel.dismissLogoutDialog() },
        onLogout = { viewModel.logout() },
        messages = viewModel.messages,
        onSelectContent = viewModel::sendSelectContent,
        directions = directions,
    )
}
