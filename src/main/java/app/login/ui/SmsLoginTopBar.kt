package app.login.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.account.ui.SmsRequestComposables
import app.nifty.webview.TopBar

/**
 * The SMS login screen's top bar: the back button and the logo.
 */
@Composable
fun SmsLoginTopBar(onBackClick: () -> Unit, backIcon: @Composable () -> Unit) {
    // backIcon supplies only the icon's content; the IconButton around it is the click target that
    // calls onBackClick.
    TopBar(
        navigationIcon = { IconButton(onClick = onBackClick, content = backIcon) },
        title = SmsRequestComposables.logo,
    )
}
