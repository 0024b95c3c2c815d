package app.account.ui

import androidx.compose.runtime.Composable
import app.model.NavigationItem

class ForgotCredentialsContent(
    val onSelect: (NavigationItem) -> Unit,
    val callbacks: LoginDirections,
) {
    @Composable
    operator fun invoke() {
        app.login.ChevronLinkText(
            text = "@sample IDを忘れた方",
            onClick = ForgotIdAction(onSelect, callbacks),
        )
        // Selecting this link routes through `onSelect`, the same as the ID link above, then opens the
        // SMS code request, the way in without the password.
        app.login.ChevronLinkText(
            text = "パスワードを忘れた方",
            onClick = {
                onSelect(NavigationItem.ForgetPassword())
                callbacks.navigateToSmsRequest()
            },
        )
    }
}
