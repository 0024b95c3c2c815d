/*
 * Refetches billing data through the view model's repository and sets the view model's refreshing
 * flag to true before the fetch and back to false after the result is handled. Failures become
 * either a Message on the view model's event flow or the maintenance flag. All state lives in the
 * view model, so this class only coordinates it. It must run in a coroutine because the fetch and
 * emit both suspend.
 */
package app.billing

import app.message.Message
import app.model.Result
import app.error.BillingError
import timber.log.Timber

internal class BillingFetchCoroutine(
    private val viewModel: BillingViewModel,
) {

    suspend operator fun invoke() {
        // リフレッシュ開始
        viewModel.refreshingState.value = true

        when (val result = viewModel.billingRepository.fetchPage(3)) {
            is Result.Success -> {
                Timber.e("billingDataResult has been fetched: ${result.value} on refetch")
            }

            is Result.Failure -> {
                Timber.d(
                    result.error.cause,
                    "${result.error.kind} has occurred on refetch: " + result.error.message
                )
                // Each error kind maps to one outcome: IpLockError, AccessTokenError and
                // NetworkError each emit one message, while ApiError emits nothing and only sets
                // maintenanceState to true.
                when (result.error) {
                    is BillingError.IpLockError -> {
                        viewModel.eventFlow.emit(Message("エラーが規定回数を越えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。"))
                    }

                    is BillingError.AccessTokenError -> {
                        viewModel.eventFlow.emit(Message("大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。"))
                    }

                    is BillingError.ApiError -> {
                        viewModel.maintenanceState.value = true
                    }

                    is BillingError.NetworkError -> {
                        viewModel.eventFlow.emit(Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
                    }
                }
            }
        }
        // リフレッシュ終了
        viewModel.refreshingState.value = false
    }
}
