package app.account.ui

import androidx.compose.runtime.Composable
import app.login.ChevronLinkText
import app.models.SelectContentEvent

@Composable
internal fun ForgotIdButtonContent(
    onEvent: (SelectContentEvent) -> Unit,
    directions: SmsRequestDirections,
) {
    // The click goes through MessageSendAction, which takes both the event callback and the
    // navigation directions.
    ChevronLinkText(
        text = "@examplenet ID" + "を忘れた方",
        onClick = MessageSendAction(onEvent, directions)
    )
}
