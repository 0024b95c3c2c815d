/*
 * Logs the user out through the view model's logout repository. A success only writes a log line.
 * Each failure becomes either a Message on the event flow or the maintenance flag. Unlike the
 * billing fetch, this touches no refreshing state.
 */
package app.billing

import app.message.Message
import app.model.Result
import app.error.RevokeTokenError
import timber.log.Timber

internal class BillingLogoutCoroutine(
    private val viewModel: BillingViewModel,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.logoutRepository.logout()) {
            is Result.Success -> {
                Timber.e("Logout Successfully finished")
            }

            is Result.Failure -> {
                Timber.d(
                    result.error.cause,
                    "${result.error.errorType} has occurred on logout: " + result.error.message
                )
                // The lock, parameter and network errors each emit one message; RequestApiError
                // emits nothing and instead sets maintenanceState to true.
                when (result.error) {
                    is RevokeTokenError.RequestIpLockError -> {
                        viewModel.eventFlow.emit(Message("エラーが規定回数を越えたため、現在ロックされています。しばらく時間をおいてから、ログアウトをお試しください。"))
                    }

                    is RevokeTokenError.RequestParameterError -> {
                        viewModel.eventFlow.emit(Message("ログアウトに失敗しました。\n大変申し訳ありませんが、アプリを再起動してから、再度ログアウトをお試しください。"))
                    }

                    is RevokeTokenError.RequestApiError -> {
                        viewModel.maintenanceState.value = true
                    }

                    is RevokeTokenError.RequestNetworkError -> {
                        viewModel.eventFlow.emit(Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
                    }
                }
            }
        }
    }
}
