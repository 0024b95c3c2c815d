package app.repository

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.model2.DeviceDetails
import app.model2.OsType
import app.model2.PushPermissionRequest

/**
 * Reads push permission and device details from the Android platform.
 */
class DeviceInfoProviderImpl(
    private val context: Context
) : DeviceInfoProvider {
    override fun getPermission(): PushPermissionRequest {
        // Only reflects the app-wide notification setting, not single channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled().let {
            if (it) {
                PushPermissionRequest.ALLOWED
            } else {
                PushPermissionRequest.DENIED
            }
        }
    }

    override fun getDeviceInfo(): DeviceDetails {
        return DeviceDetails(
            os = OsType.ANDROID,
            osVersion = Build.VERSION.SDK_INT.toString(),
            name = Build.MODEL
        )
    }
}
