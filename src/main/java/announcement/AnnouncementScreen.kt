/*
 * Shows the announcements screen and starts its launch-time work. AnnouncementScreenContainer
 * collects the view model's state, builds stable callbacks and starts coroutines in the view
 * model's scope. It then hands all of this to the stateless AnnouncementScreen. Taps flow through
 * AnnouncementHandler into onUrl, which picks the web view or the browser direction.
 * Pull-to-refresh calls refreshAnnouncements. The saved urlOpened flag makes a pending request
 * open only once; once it is set, the announcements fetch starts.
 */
package announcement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.announcement.AnnouncementList
import app.announcement.AnnouncementListPreview
import app.announcement.NoAnnouncements
import app.model.AnnouncementRequest
import app.model.Announcement
import app.model.LoadState
import app.model.UrlValidator
import kotlinx.coroutines.launch
import urls.isWebViewUrl
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import home.AnnouncementHandler

/**
 * Stateless: every callback defaults to a no-op, so the screen can render with only a view state.
 * The opt-in covers the experimental pull-refresh APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnnouncementScreen(
    modifier: Modifier = Modifier,
    viewState: AnnouncementViewState,
    onRefresh: () -> Unit = {},
    directions: AnnouncementDirections = AnnouncementDirections(
        navigateToWebView = {},
        navigateToBrowser = {},
        navigateUp = {},
    ),
    onAction: (Announcement) -> Unit = {},
) {
    // The spinner follows viewState.isRefreshing, not the gesture, so it keeps spinning until the
    // view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isRefreshing,
        onRefresh = onRefresh,
    )

    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                navigationIcon = {
                    val onBack: () -> Unit = remember(directions) {
                        { directions.navigateUp() }
                    }
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                title = AnnouncementComposables.dialogContentLambda,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .pullRefresh(pullRefreshState),
        ) {
            // A non-empty Exists shows the list, and an empty Exists shows a centred message.
            // Every other LoadState shows the preview placeholder.
            when (val globalAnnouncements = viewState.globalAnnouncements) {
                is LoadState.Exists -> {
                    val announcements = globalAnnouncements.value
                    // The empty message and the placeholder are wrapped in verticalScroll because
                    // pullRefresh reacts to nested scrolling. Non-scrollable content could not
                    // start a refresh.
                    if (announcements.isNotEmpty())
                        AnnouncementList(
                            modifier = Modifier.fillMaxSize(),
                            announcements = announcements,
                            onClick = onAction,
                        )
                    else
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) { NoAnnouncements(modifier = Modifier.padding(top = 16.dp).fillMaxSize()) }
                }
                else -> AnnouncementListPreview(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                )
            }
            // Drawn after the content in the Box so it sits on top of the list, pinned to the top
            // centre.
            PullRefreshIndicator(
                refreshing = viewState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Owns the side effects. A non-null request is opened before the normal fetch starts.
 */
@Composable
fun AnnouncementScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: AnnouncementViewModel,
    directions: AnnouncementDirections,
    request: AnnouncementRequest? = null,
) {
    // Every emission of viewState recomposes the screen with the new value.
    val viewState by viewModel.viewState.collectAsState()

    // Kept with rememberSaveable so a recreated screen does not reopen the request URL.
    var urlOpened: Boolean by rememberSaveable { mutableStateOf(value = false) }

    // Remembered per view model, so the same lambda instance reaches the pull-refresh state on
    // each recomposition.
    val onRefresh: () -> Unit = remember(viewModel) {
        { viewModel.refreshAnnouncements() }
    }

    // Example: if isWebViewUrl is true for request.url, the web view direction is called;
    // otherwise the browser direction is called.
    val onUrl: (UrlValidator) -> Unit = remember(directions) {
        { urlValidator ->
            if (isWebViewUrl(urlValidator.url))
                directions.navigateToWebView.invoke(urlValidator)
            else directions.navigateToBrowser.invoke(urlValidator)
        }
    }

    // AnnouncementHandler is rebuilt only when viewModel or onUrl change.
    val handler: (Announcement) -> Unit = remember(viewModel, onUrl) {
        // Kind 1 is the announcements screen's tap: analytics, the URL opened, then set read.
        AnnouncementHandler(viewModel, onUrl, 1).let { tap -> { announcement -> tap.invoke(announcement) } }
    }

    // A pending request is opened once; otherwise the announcements are fetched.
    when {
        // Setting urlOpened makes this branch leave composition and the else branch enter. So the
        // fetch runs right after a request is handled.
        request != null && !urlOpened -> {
            LaunchedEffect(Unit) {
                onUrl.invoke(UrlValidator(request.url))
                // Launched in viewModelScope rather than the effect's scope, so the work goes on
                // after this effect is cancelled. The two routines run concurrently with no set
                // order.
                viewModel.viewModelScope.launch(block = TappedPushRoutine(viewModel = viewModel, pushId = request.id))
                viewModel.viewModelScope.launch(
                    block = SetReadAndRefetchRoutine(
                        viewModel = viewModel,
                        announcementId = request.id,
                        readRequest = request.type,
                    )
                )
                urlOpened = true
            }
        }

        else -> {
            // Keyed on Unit, so the fetch runs each time this branch enters composition, including
            // after recreation.
            LaunchedEffect(Unit) {
                viewModel.viewModelScope.launch(block = FetchAnnouncementsRoutine(viewModel = viewModel))
            }
        }
    }

    // Runs on every entry into composition, with or without a request.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(block = TrackScreenRoutine(viewModel = viewModel))
    }

    AnnouncementScreen(
        modifier = modifier,
        viewState = viewState,
        onRefresh = onRefresh,
        directions = directions,
        onAction = handler,
    )
}
