package app.account.ui

import androidx.compose.runtime.Composable
import app.login.ui.SmsLoginScreen

/**
 * SMSログイン画面
 *
 */
@Composable
fun SmsLoginContent(route: LoginNavigation) {
    // The back arrow goes to the login top route, while the back button uses the shared SMS back
    // handler.
    SmsLoginScreen(
        onBackClick = route.navigateToLoginTop,
        onBackButtonClick = SmsRequestSingletons.smsBackButton
    )
}
