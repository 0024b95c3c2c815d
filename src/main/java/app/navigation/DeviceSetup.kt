/*
 * Runs the device use case's setDevice step and suspends until it returns.
 */
package app.navigation

import app.home.refetch.DeviceUsecaseImpl

internal class DeviceSetup(private val deviceUseCase: DeviceUsecaseImpl) {
    suspend operator fun invoke() {
        deviceUseCase.setDevice()
    }
}
