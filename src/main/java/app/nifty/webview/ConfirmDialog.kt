/*
 * Two Material alert dialogs that show a title and a message, with text buttons in the theme's
 * button style. The two-button version sends both the cancel button and any outside dismissal to
 * onDismiss, so the caller hides the dialog there. The one-button version ignores dismissal
 * requests, so only onConfirm can end it. Neither dialog keeps its own visibility state: the
 * caller decides when to compose it and when to stop.
 */
package app.nifty.webview

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 确认/取消对话框
 *
 * 带确认和取消两个按钮的对话框组件
 *
 * @param modifier 修饰符
 * @param title 标题
 * @param message 消息
 * @param confirmTitle 确认按钮文字
 * @param dismissTitle 取消按钮文字
 * @param onConfirm 确认回调
 * @param onDismiss 取消回调, 关闭对话框时也会调用
 */
@Composable
fun ConfirmDismissDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    confirmTitle: String,
    dismissTitle: String,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Back presses and taps outside the dialog also end up here, so onDismiss can run without the
    // cancel button being clicked.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                // The confirm label uses the same button typography as the cancel label, so both
                // buttons look alike.
                Text(
                    text = confirmTitle,
                    style = MaterialTheme.typography.button
                )
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(
                    text = dismissTitle,
                    style = MaterialTheme.typography.button
                )
            }
        },
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.h2
            )
        },
        text = {
            Text(
                text = message,
                style = MaterialTheme.typography.body1
            )
        }
    )
}

/**
 * 确认对话框
 *
 * 通用的确认对话框组件
 *
 * @param modifier 修饰符
 * @param title 标题
 * @param message 消息
 * @param confirmTitle 确认按钮文字
 * @param onConfirm 确认回调
 */
@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    confirmTitle: String,
    onConfirm: () -> Unit = {},
) {
    // An empty onDismissRequest means back presses and outside taps do nothing; the caller must
    // remove the dialog from inside onConfirm.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                // This is the only button, so it is the only way out of the dialog.
                Text(
                    text = confirmTitle,
                    style = MaterialTheme.typography.button
                )
            }
        },
        modifier = modifier,
        dismissButton = null,
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.h2
            )
        },
        text = {
            Text(
                text = message,
                style = MaterialTheme.typography.body1
            )
        }
    )
}
