/*
 * Builds the SMS login top bar; its back button calls navigation.navigateToLoginTop and shows the
 * shared back icon.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import app.login.ui.SmsLoginTopBar

/**
 * SMSログイン画面のトップバー
 *
 */
@Composable
fun SmsLoginTopBarContent(navigation: SmsLoginDirections) {
    SmsLoginTopBar(
        onBackClick = navigation.navigateToLoginTop,
        backIcon = SmsRequestSingletons.backIcon
    )
}
