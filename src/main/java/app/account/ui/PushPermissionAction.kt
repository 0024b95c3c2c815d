/*
 * Reads the device's push permission and reports it to event tracking.
 */
package app.account.ui

suspend fun pushPermissionAction(viewModel: LoginViewModel) {
    val isPushPermissionGranted = viewModel.delegates.deviceInfoProvider.getPermission()
    viewModel.delegates.eventTracker.trackPushPermission(isPushPermissionGranted)
}
