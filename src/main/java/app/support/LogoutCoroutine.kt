/*
 * Logs the user out through the view model's logout repository. A successful logout is only
 * logged. Each RevokeTokenError subtype maps either to a snackbar message or, for API errors, to
 * the maintenance flag.
 */
package app.support

import app.error.RevokeTokenError
import app.model.Result
import app.message.Message
import logging.AppLog

suspend fun logout(viewModel: SupportViewModel) {
    when (val result = viewModel.logoutRepository.logout()) {
        is Result.Success -> AppLog.i("Logout Successfully finished")
        is Result.Failure -> {
            val error = result.error
            AppLog.d(error.cause, error.errorType + " has occurred on logout: " + error.message)
            // Of the handled subtypes, only RequestApiError changes screen state. The others tell
            // the user what to do by emitting a message.
            when (error) {
                is RevokeTokenError.RequestIpLockError -> viewModel.snackbarMessages.emit(
                    Message("エラーが規定回数を超えたため、現在ロックされています。しばらく時間をおいてから、ログアウトをお試しください。")
                )
                is RevokeTokenError.RequestParameterError -> viewModel.snackbarMessages.emit(
                    Message("ログアウトに失敗しました。\n大変申し訳ありませんが、アプリを再起動してから、再度ログアウトをお試しください。")
                )
                is RevokeTokenError.RequestApiError -> viewModel.isMaintenance.value = true
                is RevokeTokenError.RequestNetworkError -> viewModel.snackbarMessages.emit(
                    Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。")
                )
            }
        }
    }
}
