/*
 * Runs one password login for a LoginViewModel and writes the outcome into its state and events.
 * An empty ID or password fails locally before the repository is called. Otherwise the
 * repository's Result decides the outcome. isLoginProcessing stays true for the whole run.
 */
package app.account.ui

import app.error.LoginError
import logging.AppLog
import app.message.Message
import app.model.Result

suspend fun loginWithPassword(viewModel: LoginViewModel, accountId: String, password: String) {
    viewModel.state.value = viewModel.state.value.copy(isLoginProcessing = true)
    when (val result =
        if (accountId == "") {
            AppLog.e("Invalid ID format Error has occurred on login")
            Result.fail(LoginError.NoIDError())
        } else if (password == "") {
            AppLog.e("Invalid Password format Error has occurred on login")
            Result.fail(LoginError.NoPWError())
        } else {
            // Reached only when both fields are non-empty, and its Result goes through the same
            // branches as the local failures.
            viewModel.userTokenRepository.login(accountId, password)
        }
    ) {
        is Result.Success -> {
            // On success the only change is asking the UI to show the push permission prompt.
            AppLog.e("Login Successfully finished")
            viewModel.state.value = viewModel.state.value.copy(
                isPushPermissionDialogShown = true,
            )
        }

        is Result.Failure -> {
            // Every failure is logged, including the local empty-field ones, before it is shown.
            AppLog.d(result.error.cause, "${result.error.message} has occurred on login: ${result.error.detail}")
            // ApiError and UnsubscribeUserLoginError set a state flag for the maintenance or
            // cancelled-account view, and every other error emits a message.
            when (val error = result.error) {
                is LoginError.NoIDError -> viewModel.events.emit(Message("@example IDをご入力ください。"))
                is LoginError.NoPWError -> viewModel.events.emit(Message("パスワードをご入力ください。"))
                is LoginError.InputIncorrectError -> viewModel.events.emit(Message("@example ID・@example ユーザー名またはパスワードが正しくありません。"))
                is LoginError.IpLockError -> viewModel.events.emit(Message("ログインエラーが規定回数を越えたため、現在ログインがロックされています。\nしばらく時間をおいてから、ログインをお試しください。"))
                is LoginError.NoLicenseCorporationError -> viewModel.events.emit(Message("このIDではログインできません。\nこのサービスは、法人契約の方はこのサービスをご利用いただけません。"))
                is LoginError.NoLicensePleasyError -> viewModel.events.emit(Message("このIDではログインできません。\nこのサービスは@example 接続会員限定となります。"))
                is LoginError.NoLicenseUnknownError -> viewModel.events.emit(Message("このIDではログインできません。\nお客様のIDではこのサービスをご利用いただけません。"))
                is LoginError.NetworkError -> viewModel.events.emit(Message("ネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
                is LoginError.ApiError -> viewModel.state.value = viewModel.state.value.copy(
                    isMaintenance = true,
                )
                is LoginError.UnsubscribeUserLoginError -> viewModel.state.value = viewModel.state.value.copy(
                    isUnsubscribed = true,
                )
            }
        }
    }
    // Cleared last, so flags and messages are already set when processing ends.
    viewModel.state.value = viewModel.state.value.copy(isLoginProcessing = false)
}
