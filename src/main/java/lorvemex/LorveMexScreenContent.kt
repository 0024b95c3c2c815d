/*
 * Shows the SMS login screen and routes its click to the view model's onAction.
 */
package lorvemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.SmsLoginScreen

@Composable
fun LorveMexScreenContent(viewModel: SmsLoginComposables) {
    val onClick = remember(viewModel) { { viewModel.onAction() } }
    SmsLoginScreen(onClick) {
    }
}
