/*
 * Draws the home tab from HomeViewModel's state. HomeScreenContainer collects the view state and
 * announcement count, builds the analytics onNavigate and a remembered HomeCallbacks over
 * HomeDirections, and passes them to HomeScreen. HomeScreen lays out a scaffold with a top bar, a
 * bottom bar and a drawer, a scrolling pull-to-refresh column of panels and buttons, and the
 * dialogs the view state switches on. Taps either call a direction directly or build a small
 * handler object at tap time.
 */
package home

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.banner.BillingPanel
import app.banner.FeatureList
import app.banner.MainMenuSection
import app.banner.NavigationScreens
import app.banner.NoticeLambdas
import app.banner.NotificationPanel
import app.banner.PrizeBanner
import app.banner.ShowAnnouncements
import app.banner.ReviewRequestDialog
import app.banner.TitledDialog
import app.banner.UpdateNoticeBanner
import app.model.LoadState
import app.model.NavigationItem
import app.nifty.webview.ActionButton
import app.nifty.webview.AppBottomBar
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.ConfirmDismissDialog
import app.nifty.webview.DrawerTab
import app.nifty.webview.SettingsMenu
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import kotlinx.coroutines.launch

/**
 * The home tab: the view model's state and work, the taps handed on to [directions].
 */
@Composable
fun HomeScreenContainer(viewModel: HomeViewModel, directions: HomeDirections) {
    // Read in the container, so ReviewRequester can be given a Context without HomeScreen taking
    // one.
    val context: Context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // collection stops in the background and resumes with the latest value.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val announcementCount by viewModel.announcementCount.collectAsStateWithLifecycle()
    // The refetch and the dialogs of the home, once each time the screen is entered.
    LaunchedEffect(viewModel) { MultiTaskProvider(0, viewModel).invoke() }
    // Every analytics tap goes through here: each call launches its own coroutine in
    // viewModelScope, so the send is not cancelled when HomeScreen leaves the composition.
    val onNavigate: (NavigationItem) -> Unit = { item ->
        viewModel.viewModelScope.launch(block = SendSelectContentSuspendLambda(viewModel, item))
    }
    // Keyed on viewModel and directions, so recompositions reuse one HomeCallbacks, which is
    // rebuilt only when either changes; every field but onLogoutRequested is a HomeDirections
    // member passed on as is.
    val callbacks = remember(viewModel, directions) {
        // onLogoutRequested is what the drawer's logout item calls; it builds FlagSetter over the
        // view model.
        HomeCallbacks(
            onNavigateToRoute = directions.navigateHomeTabRoute,
            onBillingFree = directions.onNavigateToConsumerWebMail,
            onBillingPaid = directions.onNavigateToMailApp,
            onHomeSelected = directions.supportAction,
            onMyPageSelected = directions.navigateToMyPage,
            onNewsSelected = directions.onNavigateToNews,
            onLorvemexSelected = directions.onNavigateToLorveMex,
            onUrlSelected = directions.navigateToWebView,
            onUrlTapped = directions.navigateToCategoryList,
            onLogoutRequested = { FlagSetter(0, viewModel).invoke() },
        )
    }
    // hasUnread is true only when the count has loaded with unread above zero: Exists with unread
    // 3 gives true, unread 0 gives false, and any other LoadState or a null figure gives false
    // through == true.
    HomeScreen(
        viewModel = viewModel,
        viewState = viewState,
        hasUnread = (announcementCount as? LoadState.Exists)?.value?.unread?.let { it > 0 } == true,
        callbacks = callbacks,
        directions = directions,
        onNavigate = onNavigate,
        onReview = { ReviewRequester(viewModel, context).invoke() },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    viewState: HomeViewState,
    hasUnread: Boolean,
    callbacks: HomeCallbacks,
    directions: HomeDirections,
    onNavigate: (NavigationItem) -> Unit,
    onReview: () -> Unit,
) {
    // Holds the drawer and snackbar host state shared by the menu button, the drawer, the snackbar
    // host and the message collector below.
    val scaffoldState = rememberScaffoldState()
    // Tied to this composition, unlike viewModelScope: coroutines in it, handed to the menu
    // button's ScopedLauncher and to SettingsMenu, are cancelled when HomeScreen leaves.
    val scope = rememberCoroutineScope()
    // A pull calls viewModel.onRefresh; the indicator follows viewState.isRefreshing, so it stays
    // until the view model sets that false.
    val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, viewModel::onRefresh)
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, so collecting starts once; showSnackbar suspends until the snackbar
        // is gone, so the next message is not taken until then.
        viewModel.messages.collect { scaffoldState.snackbarHostState.showSnackbar(it) }
    }
    // The onboarding bubble opens over the prize banner once, and is then recorded as shown.
    val showOnboarding = remember { mutableStateOf(false) }
    // Keyed on the flag, so it runs on first composition and whenever the flag changes; only a
    // true value acts, and showOnboarding, remembered without keys, resets only when HomeScreen
    // leaves the composition.
    LaunchedEffect(viewState.canDisplayPrizeBannerOnboarding) {
        if (viewState.canDisplayPrizeBannerOnboarding) {
            showOnboarding.value = true
            viewModel.onPrizeBannerOnboardingShown()
        }
    }

    // drawerGesturesEnabled follows isOpen, so a swipe can close an open drawer but never open a
    // closed one. The drawer counts the user as logged in when viewState.user is set, and as a
    // mobile subscriber only when routerRental has loaded with value true.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(
                navigationIcon = {
                    IconButton(
                        onClick = { ScopedLauncher(scope, onNavigate, scaffoldState.drawerState).invoke() },
                        content = HomeComposables.menuLambda,
                    )
                },
                title = HomeComposables.logoLambda,
                action = { ActionButton(showBadge = hasUnread, onClick = { AnnouncementsOrAppInfoTap(onNavigate, directions, 0).invoke() }) },
            )
        },
        bottomBar = {
            // The graph builder's kind 0: logs the tab and navigates to its route.
            AppBottomBar(selectedTab = DrawerTab.Home) { tab -> NavGraphBuilder(onNavigate, 0, callbacks).invoke(tab) }
        },
        snackbarHost = { SnackbarHost(snackbarHostState = it) },
        drawerContent = {
            SettingsMenu(
                scaffoldState = scaffoldState,
                scope = scope,
                isLoggedIn = viewState.user != null,
                isMobileSubscriber = (viewState.routerRental as? LoadState.Exists)?.value == true,
                onLogout = callbacks.onLogoutRequested,
                onNavigate = onNavigate,
                directions = directions.drawerDirections,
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
        ) {
            // The column scrolls on its own; pulling down past its top reaches the Box's
            // pullRefresh through nested scrolling, and spacedBy puts 12 dp between every section.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                UpdateNoticeBanner(updateTime = viewState.updateTime)
                // Shown, with animation, only while notifications is LoadState.Exists;
                // AnimatedVisibilityLambda is built with directions, viewState and onNavigate and
                // called with this AnimatedVisibilityScope.
                AnimatedVisibility(visible = viewState.notifications is LoadState.Exists) {
                    AnimatedVisibilityLambda(directions, viewState, onNavigate)(this)
                }
                NotificationPanel(
                    notifications = viewState.appNotifications,
                    onClick = directions.navigateToWebView,
                    onNavigate = onNavigate,
                )
                // Each tap builds its handler when it happens: billing and Lorvemex from
                // onNavigate and callbacks, and the point tap also from viewState as it was when
                // the lambda was made.
                BillingPanel(
                    userInfo = viewState.user,
                    billing = viewState.billing,
                    point = viewState.point,
                    lorvemex = viewState.lorvemex,
                    onBillingClick = { SupportLinkAction(onNavigate, callbacks, 0).invoke() },
                    onPointClick = { PointOrFollowTap(callbacks, viewState, onNavigate).invoke() },
                    onLorvemexClick = { LorveMexOrRouterRentalTap(onNavigate, callbacks, 0).invoke() },
                )
                MainMenuSection(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    openFollow = viewState.openFollow,
                    openStatusIndividualMessage = viewState.openStatusIndividualMessage,
                    routerRental = viewState.routerRental,
                    onUrlValid = directions.navigateToWebView,
                    onNavigate = onNavigate,
                )
                // showBanner is the showOnboarding state object itself, not its value, so the
                // bubble opened by the effect above shows over this banner.
                PrizeBanner(
                    showBanner = showOnboarding,
                    prizeBanner = viewState.prizeBanner,
                    onUrl = directions.navigateToWebView,
                    mailSafePack = viewState.mailSafePack,
                    onNavigate = onNavigate,
                )
                // Each of the four buttons has weight 1f, so they split the width evenly: a 392 dp
                // screen less 32 dp of padding and three 8 dp gaps leaves 336 dp, or 84 dp a
                // button.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Enabled only with a signed-in user; selected only when mail has loaded and
                    // its unread flag is true, otherwise false.
                    NavigationScreens.MailButton(
                        modifier = Modifier.weight(1f),
                        enabled = viewState.user != null,
                        selected = (viewState.mail as? LoadState.Exists)?.value?.mailCount?.unread == true,
                        onClick = { MailOrBannerTap(callbacks, viewState, onNavigate).invoke() },
                    )
                    NavigationScreens.NewsButton(
                        modifier = Modifier.weight(1f),
                        onClick = { NewsOrFeedbackTap(onNavigate, callbacks, 0).invoke() },
                    )
                    // Shares the top bar's handler and hasUnread, so this button and the bar's
                    // badge always agree.
                    NavigationScreens.NoticeButton(
                        modifier = Modifier.weight(1f),
                        selected = hasUnread,
                        onClick = { AnnouncementsOrAppInfoTap(onNavigate, directions, 0).invoke() },
                    )
                    NavigationScreens.MyPageButton(
                        modifier = Modifier.weight(1f),
                        onClick = { MyPageOrMaintenanceTap(onNavigate, 0, callbacks).invoke() },
                    )
                }
                // Each tap builds an AnnouncementHandler over the view model and the web view
                // direction, then passes it the value the list hands back.
                ShowAnnouncements(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    announcements = viewState.announcements,
                    onClick = { AnnouncementHandler(viewModel, directions.navigateToWebView, 0).invoke(it) },
                    onNavigate = onNavigate,
                )
                FeatureList(
                    features = viewState.features,
                    onUrl = directions.navigateToRecommendAppDetail,
                    onNav = onNavigate,
                )
            }
            PullRefreshIndicator(viewState.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    // The dialogs sit outside the Scaffold; each is composed while its flag in viewState is true,
    // so it closes only when the view model clears that flag.
    if (viewState.isAppInformationShown) {
        TitledDialog(
            title = "ホーム画面\n入れ替えのお知らせ",
            content = NoticeLambdas.noticeContentLambda,
            onConfirm = { TaskRunner(0, viewModel).invoke() },
        )
    }
    if (viewState.isReviewRequestDialogShown) {
        // Dismissing and choosing later run the same DialogActions handler; only onReview differs,
        // using ReviewRequester with the container's Context.
        ReviewRequestDialog(
            onDismiss = { DialogActions(0, viewModel).invoke() },
            onReview = onReview,
            onLater = { DialogActions(0, viewModel).invoke() },
        )
    }
    if (viewState.isLogoutShown) {
        ConfirmDismissDialog(
            title = "ログアウト",
            message = "ログアウトします。よろしいですか？",
            confirmTitle = "ログアウト",
            dismissTitle = "キャンセル",
            onConfirm = { ContextTask(0, viewModel).invoke() },
            onDismiss = { ThunkRunnable(0, viewModel).invoke() },
        )
    }
    if (viewState.isMaintenance) {
        ConfirmDialog(
            title = "メンテナンス中です",
            message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
            confirmTitle = "お知らせ",
            onConfirm = directions.reportMalfunctionToMaintenance,
        )
    }
}
