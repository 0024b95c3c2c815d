/*
 * Renders the login form and wires it to a view model. LoginScreenContainer collects the view
 * model's state, forwards each user action to a view model method and hands both to LoginScreen.
 * LoginScreen lays out a top bar, a snackbar host and the content. Messages from the view model's
 * event flow travel through SnackbarMessageCollector into the shared SnackbarHostState.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.message.Message
import app.model.NavigationItem
import app.nifty.webview.PushPermissionDialog
import app.nifty.webview.SnackbarHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds no state of its own except the remembered snackbar state, so it can be called with only a
 * view state; every callback defaults to a no-op.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    viewState: LoginViewState,
    onIdChanged: (String) -> Unit = {},
    onPasswordChanged: (String) -> Unit = {},
    onToggle: (Boolean) -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    events: SharedFlow<Message> = MutableSharedFlow(),
    onNavigate: (NavigationItem) -> Unit = {},
    callbacks: LoginDirections = LoginDirections({}, {}, {}, {})
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Every message emitted by the flow is shown in the snackbar
    LaunchedEffect(events) {
        // Keyed on events, so a new flow instance cancels the old collection and starts again.
        events.collect(SnackbarMessageCollector(snackbarHostState))
    }
    Scaffold(
        modifier = modifier,
        topBar = SmsRequestComposables.logoTopBar,
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) }
    ) { innerPadding ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            color = MaterialTheme.colors.background
        ) {
            // Arguments are positional, so their order must match LoginScreenContent's parameters;
            // the built result is then invoked at once.
            LoginScreenContent(
                viewState,
                onIdChanged,
                onPasswordChanged,
                onToggle,
                onConfirm,
                callbacks,
                onDismiss,
                onNavigate
            )()
        }
    }
}

@Composable
fun LoginScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel,
    directions: LoginDirections
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current

    val onNavigate = viewModel::sendSelectContent

    // Keyed on Unit, so the screen view event is sent once each time this enters composition.
    LaunchedEffect(Unit) {
        viewModel.sendScreenViewTrackingEvent()
    }

    PushPermissionDialog(
        visible = state.isPushPermissionDialogShown,
        onDenied = { viewModel.cancelShowPushPermissionDialog() }
    )

    // On confirm the keyboard is hidden first, if a controller exists, then login receives the
    // same navigation callback passed to the screen.
    LoginScreen(
        modifier = modifier,
        viewState = state,
        onIdChanged = { viewModel.updateTextFieldId(it) },
        onPasswordChanged = { viewModel.updatePassword(it) },
        onToggle = { viewModel.togglePasswordDisplaying(it) },
        onConfirm = {
            keyboardController?.hide()
            viewModel.login(onNavigate)
        },
        onDismiss = { viewModel.dismissErrorDialog() },
        events = viewModel.eventFlow,
        onNavigate = onNavigate,
        callbacks = directions
    )
}
