package app.repository

import app.model2.Device
import app.remote.DeviceDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Sends device details to the device API and implements DeviceRegistrar.
 */
internal class UserSessionImpl(
    private val api: DeviceDataSource,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope
) : DeviceRegistrar {
    override suspend fun submit(device: Device) =
        scope.async {
            // Passes each Device field by name, so the argument order does not matter; the API
            // result is returned as is.
            api.setDevice(
                pushToken = device.pushToken,
                name = device.name,
                appVersion = device.appVersion,
                osVersion = device.osVersion,
                manufacturer = device.manufacturer,
                fingerprint = device.fingerprint
            )
        }.await()
}
