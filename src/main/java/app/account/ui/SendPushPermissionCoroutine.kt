/*
 * Reads the device permission and passes it to the push-permission tracker.
 */
package app.account.ui

/**
 * 通知許可の送信イベントを記録する。
 */
internal suspend fun SmsLoginViewModel.sendPushPermission() {
    val request = appDelegates.deviceInfoProvider.getPermission()
    appDelegates.eventTracker.trackPushPermission(request)
}
