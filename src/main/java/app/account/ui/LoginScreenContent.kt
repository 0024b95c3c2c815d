package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.LoginScreen
import app.login.SmsInfoContainer
import app.model2.NavigationItem
import home.DialogActions
import M.K_2
import M.i2_2
import M.k2_2
import webmail.ConfirmCancelDialog
import app.nifty.webview.ConfirmDialog

/**
 * All state arrives through `state` and all events leave through the lambdas, so this class holds
 * no state of its own.
 */
public class LoginScreenContent(
    public val state: LoginViewState,
    public val onIdChanged: (String) -> Unit,
    public val onPasswordChanged: (String) -> Unit,
    public val onToggle: (Boolean) -> Unit,
    public val onConfirm: () -> Unit,
    public val callbacks: SmsRequestCallbacks,
    public val onDismiss: () -> Unit,
    public val onNavigate: (NavigationItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            // library modifier applied with a state remembered in this composition
            modifier = E0.O_2.G(Modifier, E0.O_2.B(currentComposer)).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            i2_2.b(
                text = "@sample IDと初期パスワードは、入会時に自動的に発行しています。ご不明な場合はページ下部「お困りの方」からお試しください。",
                style = k2_2.b.current.i,
                color = K_2.a_5.current.d(),
            )

            // The arguments are positional, so their order must match `LoginScreen`'s parameter
            // order. Swapping the two `String` values or the two callbacks would still compile.
            LoginScreen(
                state.accountId,
                state.password,
                state.isPasswordVisible,
                onIdChanged,
                onPasswordChanged,
                onToggle,
                onConfirm,
                state.isLoginProcessing,
            )

            // A new `ForgotCredentialsContent` is built on every recomposition. It reads only the
            // current `onNavigate` and `callbacks`.
            SmsInfoContainer(
                extraContent = ForgotCredentialsContent(
                    onSelect = onNavigate,
                    callbacks = callbacks,
                ),
            )

            // The dialog stays on screen only while `state.isMaintenance` is true. Clearing the
            // flag removes it.
            if (state.isMaintenance) {
                // `remember` keyed on `callbacks` keeps one `DialogActions` instance until
                // `callbacks` changes.
                ConfirmDialog(
                    title = "メンテナンス中です",
                    message = "現在、一時的にご利用いただけない状態となっております。\n" +
                        "詳しい情報については「お知らせ」をご確認ください。",
                    can = "お知らせ",
                    callbacks = remember(callbacks) { DialogActions(1, callbacks) },
                )
            }

            // Keyed on both lambdas, so a new `onDismiss` rebuilds both action objects instead of
            // keeping a stale one.
            if (state.isUnsubscribed) {
                ConfirmCancelDialog(
                    title = "解約後は「マイ サンプル」がご利用いただけません",
                    message = "＜請求明細を確認されたい方＞\n" +
                        "解約後12ヶ月は外部ブラウザで請求明細のご確認が可能です。\n" +
                        "請求明細を確認したい場合は下記ボタンよりご確認ください。",
                    can = "請求明細を確認",
                    cancel = "キャンセル",
                    callbacks = remember(callbacks, onDismiss) { DialogActionAction(callbacks, 0, onDismiss) },
                    id = remember(onDismiss) { ContextResultAction(0, onDismiss) },
                )
            }
        }
    }
}
