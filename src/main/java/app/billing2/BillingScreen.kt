package app.billing2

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
import app.billing.BillingItem
import app.billing.BillingLinkItem
import app.billing.BillingList
import app.billing.BillingTitle
import app.billing.TitleButton
import app.common.webview.AppBottomBar
import app.common.webview.AppTopBar
import app.common.webview.BottomTab
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.DrawerDirections
import app.common.webview.MessageDialog
import app.nifty.webview.SettingsMenu
import app.nifty.webview.SnackbarHelper
import app.message.Message
import app.model2.AnnouncementId
import app.model2.Billing
import app.model2.LoadState
import app.model2.SelectContentEvent
import app.model2.UrlValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun BillingDataContent(
    modifier: Modifier = Modifier,
    billingData: LoadState<List<Billing>>,
    onUrlClick: (UrlValidator) -> Unit = {},
    onItemClick: (SelectContentEvent) -> Unit = { _ -> },
) {
    when (billingData) {
        is LoadState.Exists -> {
            val items = billingData.value
            // A non-empty list where no item exists falls to the no-billing message, as does an
            // empty list.
            if (items.any { it.exists }) {
                // Only the first item is passed as the current summary, even when it is the one
                // whose exists flag is false.
                BillingSummary(LoadState.Exists(items.first()), onUrlClick, onItemClick)
                // The past section appears only when at least one item follows the current one;
                // with one item only the summary and link show.
                if (items.size > 1) {
                    Column(modifier = modifier.padding(bottom = 12.dp)) {
                        BillingTitle(modifier.padding(bottom = 8.dp), "過去のご利用料金（税込）")
                        // The first billing is shown above, the rest are listed as past ones.
                        BillingList(items = items.drop(1), onUrlClick = onUrlClick, onItemClick = onItemClick)
                        TitleButton(
                            modifier.align(Alignment.End).padding(top = 8.dp, end = 4.dp),
                            "もっと見る"
                        ) {
                            // Opens a web view with a default UrlValidator; no item-specific
                            // target is passed.
                            onUrlClick(UrlValidator())
                        }
                    }
                }
                BillingLinkItem(
                    title = "キャンペーンなどの割り引き",
                    onUrlClick = onUrlClick,
                    onItemClick = onItemClick,
                )
            } else {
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
                        // This button reports a select-content event instead of opening a URL,
                        // unlike the one for past billings.
                        onItemClick(SelectContentEvent())
                    }
                }
            }
        }
        is LoadState.Loading, LoadState.Idle -> {
            BillingSummary(LoadState.Loading, onUrlClick, onItemClick)
        }
        is LoadState.Error, LoadState.NotFound -> {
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
    onMenuClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
    onLogoutConfirm: () -> Unit = {},
    flow: SharedFlow<Message> = MutableSharedFlow(),
    onNavigate: (SelectContentEvent) -> Unit = { _ -> },
    directions: BillingDirections =
        BillingDirections(
            { _ -> }, { _ -> }, {}, {},
            DrawerDirections({}, {}, {}, {}, {}, {}, {}, {}, {})
        ),
) {
    val scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed))
    val scope = rememberCoroutineScope()
    // The snackbar host belongs to the scaffold state; remember keeps the same instance for the
    // collector across recompositions.
    val snackbarHostState = remember { scaffoldState.snackbarHostState }
    // The indicator and the pull gesture share this state, so both follow isPullRefreshing from
    // the view state.
    val pullRefreshState = rememberPullRefreshState(viewState.isPullRefreshing, onRefresh)

    // Keyed on the flow, so a new flow instance restarts collection; each message waits until its
    // snackbar is dismissed before the next is taken.
    LaunchedEffect(flow) {
        flow.collect(ViewStateCollector(snackbarHostState))
    }

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val unreadCount = viewState.unreadCount
            val isExists =
                unreadCount is LoadState.Exists && unreadCount.value.count != 0
            AppTopBar(
                navigationIcon = {
                    BillingNavigationIcon(scope = scope, onNavigate = onNavigate, scaffoldState = scaffoldState)
                },
                title = { BillingTopAppBarTitle() },
                actions = {
                    BillingTopAppBarContent(
                        enabled = isExists,
                        onNavigate = onNavigate,
                        directions = directions,
                    )
                },
            )
        },
        bottomBar = {
            AppBottomBar(
                selectedTab = BottomTab.Billing,
                onTabSelected = { tab -> navigateToTab(tab, onNavigate, directions) },
            )
        },
        snackbarHost = { SnackbarHelper(hostState = snackbarHostState) },
        drawerContent = {

            SettingsMenu(
                scaffoldState = scaffoldState,
                scope = scope,
                isRefreshing = viewState.isRefreshing,
                mobileEnabled = viewState.mobileEnabled,
                onBack = onMenuClick,
                onNavigate = onNavigate,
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
            // IntrinsicSize.Max lets the scrollable column measure its tallest content, so the
            // centered no-billing message gets a definite height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp)
                    .height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The screen's own modifier is passed down here and reused inside for child
                // padding and alignment.
                BillingDataContent(
                    modifier = modifier,
                    billingData = viewState.billingData,
                    onUrlClick = directions.navigateToWebView,
                    onItemClick = onNavigate,
                )
                // This dialog is drawn whenever the flag is set, over the billing content, until
                // the view state clears it.
                if (viewState.isMaintenance) {
                    MessageDialog(
                        title = "メンテナンス中です",
                        message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                        confirmLabel = "お知らせ",
                        onClick = { directions.navigateToAnnouncement() },
                    )
                }
                // The confirm button calls onLogoutClick and dismiss calls onLogoutConfirm, as the
                // callbacks are wired here.
                if (viewState.isLogoutShown) {
                    ConfirmDialog(
                        title = "ログアウト",
                        message = "ログアウトします。よろしいですか？",
                        confirmLabel = "ログアウト",
                        dismissLabel = "キャンセル",
                        onConfirm = { onLogoutClick() },
                        onDismiss = { onLogoutConfirm() },
                    )
                }
            }
            // Drawn after the column, so it sits above the content in the box.
            PullRefreshIndicator(
                viewState.isPullRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun BillingSummary(
    billing: LoadState<Billing>,
    onUrlClick: (UrlValidator) -> Unit = {},
    onItemClick: (SelectContentEvent) -> Unit = { _ -> },
) {
    // Shared by the loaded, loading and error paths so the heading and spacing stay the same in
    // every state.
    Column(modifier = Modifier.padding(bottom = 12.dp)) {
        BillingTitle(Modifier.padding(bottom = 8.dp), "ご利用料金（税込）")
        BillingItem(billing = billing, onUrlClick = onUrlClick, onItemClick = onItemClick)
    }
}

@Composable
fun BillingScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: BillingViewModel,
    directions: BillingDirections,
    pushId: String? = null,
    announcementId: AnnouncementId? = null
) {
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once per entry into composition and not again on recomposition.
    LaunchedEffect(Unit) {
        // Push handling runs only when both ids are present, and the tapped event is sent before
        // the read mark.
        if (pushId != null && announcementId != null) {
            viewModel.sendTappedPush(pushId)
            viewModel.sendSetRead(pushId, announcementId)
        }
        // The fetch begins after the push calls and the screen view is tracked after that; each
        // step is reached only if the one before it returns normally.
        viewModel.fetch()
        viewModel.trackScreenView()
    }

    BillingScreen(
        modifier = modifier,
        viewState = viewState,
        onRefresh = { viewModel.refresh() },
        onMenuClick = { viewModel.onMenuClick() },
        onLogoutClick = { viewModel.onLogoutClick() },
        onLogoutConfirm = { viewModel.onLogoutConfirm() },
        flow = viewModel.messages,
        onNavigate = viewModel::sendSelectContent,
        directions = directions,
    )
}
