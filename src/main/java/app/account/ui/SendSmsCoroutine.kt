/*
 * Requests a new SMS code for the given account and maps the outcome to messages or the
 * maintenance flag, following the same pattern as loginWithOtp. Unlike login, it does no input
 * check, so an empty ID is sent to the repository unchanged. It shares isLoginProcessing with
 * login, so one loading indicator covers both actions. Failures are logged at debug level using
 * errorName instead of errorType.
 */
package app.account.ui

import app.error.SmsSendFailure
import logging.AppLog
import app.message.Message
import app.model.Result

/**
 * SMS配信を実行し、ローディング状態とメッセージを更新する。
 */
internal suspend fun SmsLoginViewModel.sendSms(accountId: String) {
    // This is the same flag that login toggles, so a resend and a login running at once both set
    // it, and whichever finishes first clears it.
    _uiState.value = _uiState.value.copy(isLoginProcessing = true)
    val result = smsSendRepository.sendSms(accountId)

    when (result) {
        is Result.Success -> {
            AppLog.logger.e("Send SMS Successfully finished")
            // Success confirms the resend with a message, whereas login success only changes
            // state.
            _events.emit(Message("SMS認証コードを再送信しました。"))
        }

        is Result.Failure -> when (val error = result.error) {
            is SmsSendFailure.NoIdFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                // NoIdFailure and InvalidParameterFailure emit identical text, so the user cannot
                // tell these two cases apart.
                _events.emit(Message("認証コードの発行に必要な電話番号の登録が確認できなかったか、本アプリの利用対象ではないIDが入力されている可能性があります。ご入力の@examplenet ID または @examplenet ユーザー名が正しいか、ご確認ください。"))
            }

            is SmsSendFailure.IpLockFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                _events.emit(Message("ログインエラーが規定回数を越えたため、現在ログインがロックされています。\nしばらく時間をおいてから、ログインをお試しください。"))
            }

            is SmsSendFailure.ParameterFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                _events.emit(Message("ご登録の電話番号では、SMSを受信することができませんでした。"))
            }

            is SmsSendFailure.InvalidParameterFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                _events.emit(Message("認証コードの発行に必要な電話番号の登録が確認できなかったか、本アプリの利用対象ではないIDが入力されている可能性があります。ご入力の@examplenet ID または @examplenet ユーザー名が正しいか、ご確認ください。"))
            }

            is SmsSendFailure.SendLimitFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                _events.emit(Message("1日で送信できる認証コードの上限に達してしまったため、24時間以上経ってから認証コードでのログインをお試しください。"))
            }

            is SmsSendFailure.ApiFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                // As in login, an API failure shows no message and only switches the screen to
                // maintenance.
                _uiState.value = _uiState.value.copy(isMaintenance = true)
            }

            is SmsSendFailure.NetworkFailure -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorName} has occurred on send SMS: ${error.message}"
                )
                _events.emit(Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
            }
        }
    }
    // The flag is cleared after the message for the branch has been emitted.
    _uiState.value = _uiState.value.copy(isLoginProcessing = false)
}
