package app.repository

import app.error.DeviceError
import app.model.Device
import app.model.Result

/**
 * Registers a device with the backend.
 */
interface DeviceRepository {
    /**
     * Success carries no data; callers learn only whether the registration went through.
     */
    suspend fun register(device: Device): Result<Unit, DeviceError>
}
