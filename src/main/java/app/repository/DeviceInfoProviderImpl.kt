/*
 * Answers those lookups from Android APIs: permission from whether the app's notifications are
 * enabled, details from the build's SDK level and model.
 */
package app.repository

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.model.DeviceDetails
import app.model.OsType
import app.model.PushPermissionRequest

class DeviceInfoProviderImpl(
    private val context: Context
) : DeviceInfoProvider {
    override fun getPermission(): PushPermissionRequest {
        // The enabled flag maps to ALLOWED or DENIED.
        return NotificationManagerCompat.from(context).areNotificationsEnabled().let {
            if (it) {
                PushPermissionRequest.ALLOWED
            } else {
                PushPermissionRequest.DENIED
            }
        }
    }

    override fun getDeviceInfo(): DeviceDetails {
        // osVersion is the API level as text, such as "34".
        return DeviceDetails(
            os = OsType.ANDROID,
            osVersion = Build.VERSION.SDK_INT.toString(),
            name = Build.MODEL
        )
    }
}
