package app.repository

import app.model.Device
import app.remote.DeviceDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Sends device details to the device API (through SetDeviceCoroutine) and implements DeviceRepository.
 */
internal class DeviceRepositoryImpl(
    val api: DeviceDataSource,
    val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope
) : DeviceRepository {
    /**
     * Runs in the injected scope, so if the caller is cancelled it stops waiting while the request
     * itself keeps running.
     */
    override suspend fun register(device: Device) =
        scope.async {
            // The API result is returned as is.
            SetDeviceCoroutine(this@DeviceRepositoryImpl, device)()
        }.await()
}
