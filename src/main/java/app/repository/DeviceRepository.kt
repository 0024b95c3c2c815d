package app.repository

import app.error.ClientFailure
import app.model2.Device
import app.model2.Result

/**
 * Registers a device with the backend.
 */
interface DeviceRepository {
    suspend fun register(device: Device): Result<Unit, ClientFailure>
}
