/*
 * Reports a screen view under the fixed name SmsLoginScreen.
 */
package app.account.ui

/**
 * 画面表示のイベントを記録する。
 */
internal suspend fun SmsLoginViewModel.trackScreen() {
    appDelegates.trackScreen("SmsLoginScreen")
}
