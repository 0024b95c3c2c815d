/*
 * Builds a scrollable login screen from one `LoginViewState` snapshot and caller-supplied
 * callbacks, and keeps no state of its own. ID and password edits, the visibility toggle and
 * confirm are handed straight to `LoginForm`. The recovery links inside `SmsInfoContainer` report
 * a selection through `onNavigate` and move on through `callbacks`. Two flags on the state add
 * dialogs: maintenance, whose one action opens the notices route, and unsubscribed, which offers
 * the billing statement or a cancel; if both flags are true, both dialogs are composed.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.LoginForm
import app.login.SmsInfoContainer
import app.model.NavigationItem
import app.nifty.webview.ConfirmDialog
import app.nifty.webview.ConfirmDismissDialog

/**
 * Every property is a `val`, so a changed `state` or callback only shows up when the caller builds
 * a new instance.
 */
public class LoginScreenContent(
    public val state: LoginViewState,
    public val onIdChanged: (String) -> Unit,
    public val onPasswordChanged: (String) -> Unit,
    public val onToggle: (Boolean) -> Unit,
    public val onConfirm: () -> Unit,
    public val callbacks: LoginDirections,
    public val onDismiss: () -> Unit,
    public val onNavigate: (NavigationItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            // library modifier applied with a state remembered in this composition
            modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "@sample IDと初期パスワードは、入会時に自動的に発行しています。ご不明な場合はページ下部「お困りの方」からお試しください。",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onBackground,
            )

            // The arguments are positional, so their order must match `LoginForm`'s parameter
            // order. Swapping the two `String` values or the two callbacks would still compile.
            LoginForm(
                state.accountId,
                state.password,
                state.isPasswordVisible,
                onIdChanged,
                onPasswordChanged,
                onToggle,
                onConfirm,
                state.isLoginProcessing,
            )

            SmsInfoContainer {
                // This builds a new `ForgotCredentialsContent` and invokes it on each
                // recomposition of this block, passing `onNavigate` in as its `onSelect`.
                ForgotCredentialsContent(
                    onSelect = onNavigate,
                    callbacks = callbacks,
                )()
            }

            // The dialog is composed whenever `isMaintenance` is true, and no dismiss callback is
            // passed to it here.
            if (state.isMaintenance) {
                // `remember` keyed on `callbacks` keeps one action instance until `callbacks`
                // changes.
                ConfirmDialog(
                    title = "メンテナンス中です",
                    message = "現在、一時的にご利用いただけない状態となっております。\n" +
                        "詳しい情報については「お知らせ」をご確認ください。",
                    confirmTitle = "お知らせ",
                    onConfirm = remember(callbacks) { { callbacks.navigateToMaintenance() } },
                )
            }

            // `onDismiss` is used by both buttons: cancel calls it directly, and confirm calls it
            // after the unsubscribe-user navigation.
            if (state.isUnsubscribed) {
                // The confirm lambda is remembered with both `callbacks` and `onDismiss` as keys
                // because it captures both, so a change to either one rebuilds it.
                ConfirmDismissDialog(
                    title = "解約後は「マイ サンプル」がご利用いただけません",
                    message = "＜請求明細を確認されたい方＞\n" +
                        "解約後12ヶ月は外部ブラウザで請求明細のご確認が可能です。\n" +
                        "請求明細を確認したい場合は下記ボタンよりご確認ください。",
                    confirmTitle = "請求明細を確認",
                    dismissTitle = "キャンセル",
                    onConfirm = remember(callbacks, onDismiss) {
                        { callbacks.navigateToUnsubscribeUserLogin(); onDismiss() }
                    },
                    onDismiss = onDismiss,
                )
            }
        }
    }
}
