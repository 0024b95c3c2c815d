/*
 * Renders the SMS sign-in request screen as a scrollable column built from a state snapshot and
 * callbacks fixed at construction. The state is only read here: text edits go out through
 * onAccountIdChange and the send tap through onRequestSmsClick, so the owner must build a new
 * instance from the updated SmsRequestViewState for changes to show. While the state flags
 * maintenance, a dialog is shown whose confirm action goes through the directions object.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.SmsInfoContainer
import app.login.SmsInputField
import app.model.NavigationItem
import app.nifty.webview.ConfirmDialog

class SmsRequestScreenContent(
    private val state: SmsRequestViewState,
    private val onAccountIdChange: (String) -> Unit,
    private val onRequestSmsClick: () -> Unit,
    private val directions: SmsRequestDirections,
    private val onContentSelected: (NavigationItem) -> Unit,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content().
     */
    @Composable
    operator fun invoke() {
        // The scroll state is remembered, so the scroll position survives recomposition.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = "パスワードの代わりに、ご登録の携帯電話番号にSMSで認証コードを送信します。" +
                    "@coralnet IDまたは@coralnetユーザー名をご入力の上、「SMSで認証コードを受け取る」を" +
                    "押してください。",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The button sends the request through onRequestSmsClick, and disabled mirrors
            // isLoginProcessing while the request runs.
            SmsInputField(
                inputText = state.accountId,
                placeholder = "@coralnet ID または @coralnetユーザー名",
                onValueChange = onAccountIdChange,
                buttonName = "SMSで認証コードを受け取る",
                onClick = onRequestSmsClick,
                disabled = state.isLoginProcessing,
            )
            SmsInfoContainer {
                // The selection callback and directions are passed on unchanged.
                ForgotIdButtonContent(onContentSelected, directions)
            }
            // Nothing in this class clears isMaintenance, so the dialog stays up until the state
            // passed in changes.
            if (state.isMaintenance) {
                // The confirm lambda is remembered per directions instance, so recomposition
                // reuses it until a different directions object is passed.
                ConfirmDialog(
                    title = "メンテナンス中です",
                    message = "現在、一時的にご利用いただけない状態となっております。\n" +
                        "詳しい情報については「お知らせ」をご確認ください。",
                    confirmTitle = "お知らせ",
                    onConfirm = remember(directions) {
                        { directions.navigateToMaintenance() }
                    },
                )
            }
        }
    }
}
