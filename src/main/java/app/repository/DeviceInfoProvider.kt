/*
 * Declares lookups for notification permission status and basic device details.
 */
package app.repository

import app.model.DeviceDetails
import app.model.PushPermissionRequest

interface DeviceInfoProvider {
    fun getPermission(): PushPermissionRequest
    fun getDeviceInfo(): DeviceDetails
}
