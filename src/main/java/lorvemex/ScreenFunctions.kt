/*
 * Renders the LorveMex usage screen and wires it to its view model. LorveMexScreenContainer
 * collects the view model's state with lifecycle awareness, records the screen view once, and
 * hands the state, the message flow and the callbacks to LorveMexScreen. LorveMexScreen draws a
 * scaffold with a back button and a pull-to-refresh area. The area holds a usage card that shows
 * the plan name and pie chart once data exists, or a spinner otherwise. Below the card are two
 * links that report a navigation item before calling their direction callback, and messages from
 * the flow become snackbars through LorveMexEventCollector.
 */
package lorvemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.ui.UpdateTimeLabel
import app.message.Message
import app.model.LoadState
import app.model.NavigationItem
import app.ui.theme.IndicatorColor
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import app.ui.piechart.ActionLink
import app.ui.piechart.PieChartContent
import app.ui.piechart.ScreenLink

/**
 * Every parameter except viewState has a no-op default, so the screen can be drawn from a view
 * state alone; the default events flow has no emitter, so it never produces a snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LorveMexScreen(
    viewState: LorveMexViewState,
    events: SharedFlow<Message> = MutableSharedFlow(),
    onRefresh: () -> Unit = {},
    onNavigate: (NavigationItem) -> Unit = {},
    callbacks: LorveMexDirections = LorveMexDirections({}, {}, {})
) {
    // Copied into a local val so the `is LoadState.Exists` checks below can smart-cast it.
    val lorveMexState = viewState.lorvemex
    // remember keeps one host across recompositions, so the collector and the SnackbarHost below
    // share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Reads isRefreshing on each recomposition; a pull past the threshold calls onRefresh, and the
    // indicator keeps spinning until the state reports false.
    val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, onRefresh)

    // Keyed on the flow instance: collection restarts only when a different flow is passed, and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(events) {
        events.collect(LorveMexEventCollector(snackbarHostState))
    }
    Scaffold(
        topBar = {
            TopBar(
                navigationIcon = {
                    IconButton(onClick = callbacks.onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                title = { Text("LorveMex") }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState = snackbarHostState)
        }
    )
    { innerPadding ->
        Box(
            Modifier
                .background(MaterialTheme.colors.background)
                .padding(innerPadding)
                .pullRefresh(pullRefreshState)
        ) {
            // The vertical scroll makes the column a nested-scroll source, which the enclosing
            // pullRefresh modifier needs to detect the pull gesture.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Last update info, aligned to the end above the usage card
                Column(
                    Modifier.height(24.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // The row keeps its fixed 24dp height even without a timestamp, so the card
                    // below does not shift when the data arrives.
                    if (lorveMexState is LoadState.Exists) {
                        UpdateTimeLabel(lorveMexState.value!!.updatedAt)
                    }
                }
                Column {
                    Column(
                        Modifier
                            .background(MaterialTheme.colors.surface)
                            .fillMaxWidth()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only Exists shows data; any other LoadState falls to the spinner branch.
                        when (lorveMexState) {
                            is LoadState.Exists -> {
                                Text(lorveMexState.value!!.planName, style = MaterialTheme.typography.h6)
                                PieChartContent(lorveMexState.value!!)
                            }

                            else -> {
                                // A fixed 300dp box holds the 100dp spinner centred in it,
                                // reserving space in the card while nothing is loaded.
                                Box(Modifier.size(300.dp), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(100.dp),
                                        color = IndicatorColor,
                                        strokeWidth = 10.dp,
                                        strokeCap = StrokeCap.Round
                                    )
                                }
                            }
                        }
                    }
                    // Background is applied before padding, so the 20dp insets at each end are
                    // filled with the surface colour and the line spans only the inner width.
                    Divider(
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .padding(horizontal = 20.dp),
                        thickness = 1.dp
                    )
                    // The navigation item is reported first, and the direction callback runs after
                    // it.
                    ActionLink(
                        label = "詳細を見る", onClick = {
                            onNavigate(NavigationItem.LorveMexDetailButton())
                            callbacks.onDetail()
                        }
                    )
                }
                // Separates the card group from the refill link.
                Spacer(Modifier.height(20.dp))
                // Follows the same order as the detail link: report the item, then call the
                // direction callback.
                ScreenLink(
                    label = "データおかわり", onClick = {
                        onNavigate(NavigationItem.LorveMexAdditionButton())
                        callbacks.onDataRefill()
                    }
                )
            }
            // Declared last in the Box so it draws above the content, pinned to the top centre and
            // driven by the same state as the pull modifier.
            PullRefreshIndicator(
                viewState.isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Bridges the view model to the stateless screen.
 */
@Composable
internal fun LorveMexScreenContainer(
    viewModel: LorveMexViewModel, directions: LorveMexDirections
) {
    // Collection pauses while the lifecycle is below STARTED, and the delegate recomposes on each
    // new state.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // The Unit key runs tracking once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()
    }

    // A pull first records the pull-to-refresh event and then starts fetch; link taps are
    // forwarded to sendSelectContent.
    LorveMexScreen(
        viewState = viewState,
        events = viewModel.events,
        onRefresh = {
            viewModel.sendPullToRefreshEvent()
            viewModel.fetch()
        },
        onNavigate = viewModel::sendSelectContent, callbacks = directions
    )
}
