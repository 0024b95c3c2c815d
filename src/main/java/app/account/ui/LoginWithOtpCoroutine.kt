/*
 * Checks the entered account ID and code, calls the login repository only when both are non-empty,
 * and turns the result into UI state changes or one-shot messages. isLoginProcessing is raised at
 * the start and cleared at the end, so it covers validation, the network call and any message
 * delivery. Success only raises the push-permission dialog flag. LoginApiError switches the screen
 * to maintenance. Every other failure is logged at debug level and emits a text on _events. It
 * suspends, so it runs from the coroutine that SmsLoginViewModel.login launches.
 */
package app.account.ui

import app.error.OtpLoginError
import logging.AppLog
import app.message.Message
import app.model.Result

/**
 * 認証コードでログインリクエストを実行し、ローディング状態とメッセージを更新する。
 */
internal suspend fun SmsLoginViewModel.loginWithOtp(
    accountId: String,
    otpPassword: String,
) {
    // The flag is raised even when validation fails at once, so an empty input still briefly turns
    // the flag on and then off.
    _uiState.value = _uiState.value.copy(isLoginProcessing = true)
    // The checks run in order, so the ID check wins: with both fields empty, only LoginNoIdError
    // is produced. isEmpty lets whitespace-only input through to the repository.
    val result: Result<Unit, OtpLoginError> = when {
        accountId.isEmpty() -> {
            AppLog.logger.e("Invalid ID format Error has occurred on login with OTP")
            Result.Failure(OtpLoginError.LoginNoIdError())
        }

        otpPassword.isEmpty() -> {
            AppLog.logger.e("Invalid Password format Error has occurred on login with OTP")
            Result.Failure(OtpLoginError.LoginNoOtpError())
        }

        else -> loginRepository.loginWithOtp(accountId, otpPassword)
    }

    when (result) {
        is Result.Success -> {
            AppLog.logger.e("Login Successfully finished")
            // Success emits no message. The dialog flag stays set until
            // cancelShowPushPermissionDialog clears it.
            _uiState.value = _uiState.value.copy(isPushPermissionDialogShown = true)
        }

        is Result.Failure -> when (val error = result.error) {
            is OtpLoginError.LoginNoIdError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                // _events has no replay or buffer, so emit suspends until the current collectors
                // take the message, and the processing flag stays true meanwhile. With no
                // collector the message is dropped.
                _events.emit(Message("@examplenet IDをご入力ください。"))
            }

            is OtpLoginError.LoginNoOtpError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                _events.emit(Message("認証コードをご入力ください。"))
            }

            is OtpLoginError.LoginInputIncorrectError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                _events.emit(Message("認証コードが正しくありません。"))
            }

            is OtpLoginError.LoginIpLockError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                _events.emit(Message("ログインエラーが規定回数を越えたため、現在ログインがロックされています。\nしばらく時間をおいてから、ログインをお試しください。"))
            }

            is OtpLoginError.LoginNoLicenseUnknownError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                _events.emit(Message("このIDではログインできません。\nお客様のIDではこのサービスをご利用いただけません。"))
            }

            is OtpLoginError.LoginNetworkError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                _events.emit(Message("ネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
            }

            is OtpLoginError.LoginApiError -> {
                AppLog.logger.d(
                    error.cause,
                    "${error.errorType} has occurred on login with OTP: ${error.message}"
                )
                // API failures show no message. The maintenance flag alone tells the screen what
                // to render, and nothing in this function ever resets it.
                _uiState.value = _uiState.value.copy(isMaintenance = true)
            }
        }
    }
    // This is reached after every branch, so the loading flag clears only once the message is
    // delivered or the state is updated.
    _uiState.value = _uiState.value.copy(isLoginProcessing = false)
}
