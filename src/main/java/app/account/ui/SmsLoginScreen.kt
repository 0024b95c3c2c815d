/*
 * Two composables make up the SMS code login. SmsLoginScreenContainer collects the view model's
 * state and turns view-model calls into callbacks, and SmsLoginScreen draws only from that state
 * and those callbacks. A code read from the SMS and a code typed by hand both go through
 * onOtpChanged to updateOtpPassword, and they come back as viewState.otpPassword in the field.
 * Messages from eventsFlow reach the snackbar only while the screen is in the composition.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.login.ChevronLinkText
import app.login.SmsInfoContainer
import app.login.SmsSendButton
import app.message.Message
import app.model.NavigationItem
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.PushPermissionDialog
import app.nifty.webview.SnackbarHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The SMS code login screen: the code (typed, or read from the SMS with the user's consent), the
 * login button and the resend link; messages go to the snackbar.
 */
@Composable
fun SmsLoginScreen(
    modifier: Modifier = Modifier,
    viewState: SmsLoginViewState,
    onOtpChanged: (String) -> Unit = {},
    onLoginClick: () -> Unit = {},
    onResendClick: () -> Unit = {},
    eventFlow: SharedFlow<Message> = MutableSharedFlow(),
    onNavigate: (NavigationItem) -> Unit = {},
    navigation: SmsLoginDirections = SmsLoginDirections({}, {}),
) {
    // Remembered so that the collector below and the SnackbarHost use one host across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on eventFlow, so collection restarts only when a different flow is passed and stops
    // when the screen leaves the composition.
    LaunchedEffect(eventFlow) {
        eventFlow.collect(SnackbarMessageCollector(snackbarHostState))
    }
    Scaffold(
        modifier = modifier,
        topBar = { SmsLoginTopBarContent(navigation) },
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) },
    ) { innerPadding ->
        Surface(modifier = Modifier.fillMaxSize().padding(innerPadding), color = MaterialTheme.colors.background) {
            // Scroll is applied before padding, so the 16dp padding scrolls with the content, and
            // the column can still be reached when the keyboard takes height.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = "ご登録の携帯電話番号にSMSで送信した認証コードをご入力の上、「認証コードでログイン」を押してください。",
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyLarge,
                )
                // Six is the number of digits the SMS reader takes, and its result goes to the
                // same onOtpChanged as typing.
                SmsRetrieverScreen(codeLength = 6, callback = onOtpChanged)
                // The field shows only viewState.otpPassword, so typed input appears once the view
                // model has stored it and the state recomposes.
                SmsRetrieverOtpField(viewState.otpPassword, "認証コード", onOtpChanged)
                // Disabled while isLoginProcessing is true, so a second tap cannot start another
                // login during the first.
                SmsSendButton(buttonName = "認証コードでログイン", onClick = onLoginClick, disabled = viewState.isLoginProcessing)
                SmsInfoContainer {
                    // The resend reports its event first.
                    ChevronLinkText(
                        text = "SMSで認証コードを再送信する",
                        onClick = remember(onNavigate, onResendClick) { DialogActionRunner(onNavigate, onResendClick, 0) },
                    )
                }
                if (viewState.isMaintenance) {
                    // onConfirm is remembered per navigation object, so its lambda stays the same
                    // across recompositions.
                    ConfirmDialog(
                        title = "メンテナンス中です",
                        message = "現在、一時的にご利用いただけない状態となっております。\n" +
                            "詳しい情報については「お知らせ」をご確認ください。",
                        confirmTitle = "お知らせ",
                        onConfirm = remember(navigation) { { navigation.navigateToMaintenance() } },
                    )
                }
            }
        }
    }
}

/**
 * Connects the view model to the screen; the account ID comes from the route.
 */
@Composable
fun SmsLoginScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: SmsLoginViewModel,
    navigation: SmsLoginDirections,
    accountId: String,
) {
    // Collects uiState only while the lifecycle is at least STARTED, and recomposes on each new
    // value.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    // Can be null, so the login callback reaches it through ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    // One bound reference is passed both to login and to the screen, so login and the resend link
    // report through the same selectContent.
    val onNavigate = viewModel::selectContent

    // Runs on entry, and again whenever the route gives a different accountId.
    LaunchedEffect(accountId) {
        viewModel.updateAccountId(accountId)
    }
    // The Unit key sends one screen-view event per entry into the composition, not one per
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendScreenViewTrackingEvent()
    }

    PushPermissionDialog(
        visible = viewState.isPushPermissionDialogShown,
        onDenied = { viewModel.cancelShowPushPermissionDialog() }
    )

    SmsLoginScreen(
        modifier = modifier,
        viewState = viewState,
        onOtpChanged = { viewModel.updateOtpPassword(it) },
        onLoginClick = {
            keyboardController?.hide()
            viewModel.login(onNavigate)
        },
        onResendClick = { viewModel.resend() },
        eventFlow = viewModel.eventsFlow,
        onNavigate = onNavigate,
        navigation = navigation,
    )
}
