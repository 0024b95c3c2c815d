package app.account.ui

import androidx.compose.runtime.Composable
import app.login.ChevronLinkText
import app.model.NavigationItem

@Composable
internal fun ForgotIdButtonContent(
    onEvent: (NavigationItem) -> Unit,
    directions: SmsRequestDirections,
) {
    // The click reports the event, then opens the forgotten-ID page.
    ChevronLinkText(
        text = "@examplenet ID" + "を忘れた方",
        onClick = {
            onEvent(NavigationItem.ForgetID("SMS認証コード送信"))
            directions.navigateToIdForget()
        }
    )
}
