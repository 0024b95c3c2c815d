package app.repository

import app.model2.DeviceDetails
import app.model2.PushPermissionRequest

/**
 * Reports push permission and device details for the running device.
 */
interface DeviceInfoProvider {
    fun getPermission(): PushPermissionRequest
    fun getDeviceInfo(): DeviceDetails
}
