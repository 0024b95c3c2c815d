package app.repository

import app.model2.Device

/**
 * Registers a device with the backend; the result type is left open.
 */
interface DeviceRegistrar {
    suspend fun register(device: Device): Any
}
