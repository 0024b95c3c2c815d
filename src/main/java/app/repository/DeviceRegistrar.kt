package app.repository

import app.error.ClientFailure
import app.model2.Device
import app.model2.Result

/**
 * Registers a device with the backend.
 */
interface DeviceRegistrar {
    suspend fun register(device: Device): Result<Unit, ClientFailure>
}
