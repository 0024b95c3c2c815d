/*
 * Refreshes the SSO session through the view model's repository and writes the outcome into the
 * view model's observable state. A loading flag brackets the call. Success marks the session as
 * existing and requests a reload. Each failure subtype either emits a snackbar message or switches
 * the screen into maintenance.
 */
package app.support

import app.error.SsoSessionFailure
import app.model.Result
import app.message.Message
import logging.AppLog

suspend fun fetchSession(viewModel: SupportViewModel) {
    // Set before the suspending refresh, so observers see loading for as long as the call runs.
    viewModel.isSsoSessionLoading.value = true
    when (val result = viewModel.repository.refresh()) {
        is Result.Success -> {
            AppLog.i("SSO session has been refreshed")
            viewModel.isSsoSessionExists.value = true
            viewModel.isReloadNeeded.value = true
        }
        is Result.Failure -> {
            val error = result.error
            AppLog.d(error.cause, error.name + " has occurred on refresh: " + error.message)
            when (error) {
                is SsoSessionFailure.AccessTokenFailure -> viewModel.snackbarMessages.emit(
                    Message("大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。")
                )
                is SsoSessionFailure.ApiRequestFailure -> viewModel.isMaintenance.value = true
                is SsoSessionFailure.IpLockRequestFailure -> viewModel.snackbarMessages.emit(
                    Message(
                        "エラーが規定回数を超えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。"
                    )
                )
                is SsoSessionFailure.NetworkRequestFailure -> viewModel.snackbarMessages.emit(
                    Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。")
                )
            }
        }
    }
    // Cleared after both branches, so loading ends whether the refresh succeeded or failed.
    viewModel.isSsoSessionLoading.value = false
}
