/*
 * Two composables split the SMS request screen: SmsRequestScreen only draws the UI and reacts to
 * events, and SmsRequestScreenContainer connects it to a SmsRequestViewModel. The view model's
 * uiState becomes the viewState passed down to SmsRequestScreenContent, and account ID edits and
 * button taps go back to the view model through callbacks. Two flows then drive side effects: a
 * true value on sendCompleted opens the SMS login screen, and each message on messageEvents is
 * shown as a snackbar.
 */
package app.account.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.message.Message
import app.model.NavigationItem
import app.nifty.webview.SnackbarHost
import app.nifty.webview.TopBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

// ---------------------------------------------------------------
//  UI構成
// ---------------------------------------------------------------

@Composable
fun SmsRequestScreen(
    modifier: Modifier = Modifier,
    viewState: SmsRequestViewState,
    onAccountIdChange: (String) -> Unit = {},
    onRequestSmsClick: () -> Unit = {},
    sendCompleted: Flow<Boolean> = MutableSharedFlow(),
    messageEvents: Flow<Message> = MutableSharedFlow(),
    // コンテンツ選択イベントを受け取るコールバック
    onContentSelected: (NavigationItem) -> Unit = {},
    directions: SmsRequestDirections = SmsRequestDirections({}, {}, {}, {}),
) {
    // スナックバー表示用の状態
    val snackbarHostState = remember { SnackbarHostState() }
    // 成功イベント画面を遷移する
    LaunchedEffect(sendCompleted) {
        // Collection lasts while this effect stays in composition, and restarts if a different
        // Flow instance is passed as the key.
        sendCompleted.collect { complete ->
            if (complete) {
                // False values are ignored, so only a completed send leaves this screen.
                directions.navigateToSmsLogin()
            }
        }
    }
    // スナックバーイベント　スナックバーを表示する
    LaunchedEffect(messageEvents) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the next message
        // is collected only after that.
        messageEvents.collect { msg ->
            snackbarHostState.showSnackbar(
                message = msg.text
            )
        }
    }

    // The top bar shows the logo as its title, and its action opens the forgotten-ID screen.
    Scaffold(modifier = modifier, topBar = {
        TopBar(
            action = { SmsRequestTopBarAction(directions) },
            title = SmsRequestComposables.logo,
        )
    }, snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) }) { innerPadding ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            color = MaterialTheme.colors.background
        ) {
            // SmsRequestScreenContent returns a composable lambda, and the trailing () invokes it
            // right here.
            SmsRequestScreenContent(
                state = viewState,
                onAccountIdChange = onAccountIdChange,
                onRequestSmsClick = onRequestSmsClick,
                directions = directions,
                onContentSelected = onContentSelected
            )()
        }
    }

}

// ---------------------------------------------------------------
//  Container
// ---------------------------------------------------------------

@Composable
fun SmsRequestScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: SmsRequestViewModel,
    directions: SmsRequestDirections,
) {
    // Reading .value during composition makes each new uiState recompose the screen, and
    // collection pauses while the lifecycle is below STARTED.
    val viewState = viewModel.uiState.collectAsStateWithLifecycle().value
    // This can be null, and the ?. call below then skips hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    // One bound reference serves both for content selection events and as the argument handed to
    // requestSms.
    val sendSelectContent = viewModel::sendSelectContent

    // 初回起動時だけ実行される
    LaunchedEffect(Unit) {
        // Because the key is Unit, this runs once each time the container enters composition, not
        // on recomposition.
        viewModel.trackScreen()
    }

    // Tapping the request button hides the keyboard before requesting the SMS, so the snackbar or
    // next screen is not covered.
    SmsRequestScreen(
        modifier = modifier,
        viewState = viewState,
        onAccountIdChange = viewModel::onAccountIdChange,
        onRequestSmsClick = {
            keyboardController?.hide()
            viewModel.requestSms(sendSelectContent)
        },
        sendCompleted = viewModel.sendCompleted,
        messageEvents = viewModel.messageEvents,
        onContentSelected = sendSelectContent,
        directions = directions,
    )
}
