package app.account.ui

import androidx.compose.runtime.Composable
import app.model2.NavigationItem

class ForgotCredentialsContent(
    val onSelect: (NavigationItem) -> Unit,
    val callbacks: SmsRequestCallbacks,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        app.login.ChevronLinkText(
            label = "@sample IDを忘れた方",
            onClick = { onSelect(NavigationItem(90, "メールアドレスでのIDの再通知", true)) },
        )
        // Selecting this link routes through `onSelect`, the same as the ID link above.
        app.login.ChevronLinkText(
            label = "パスワードを忘れた方",
            onClick = {
                onSelect(NavigationItem(919, "パスワードをお忘れの方（お客様情報の入力）", true))
                callbacks.action
            },
        )
    }
}
