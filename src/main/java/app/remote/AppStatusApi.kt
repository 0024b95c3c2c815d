/*
 * Declares two Retrofit GET calls, with no Authorization header parameter, that fetch JSON status
 * files decoded as emergency-notification and app-status responses.
 */
package app.remote

import com.calralix.nifapp.android.data.remote.models.AppEmergencyNotificationResponse
import com.calralix.nifapp.android.data.remote.models.AppStatusResponse
import retrofit2.http.GET

interface AppStatusApi {
    @GET("emergency_app.json")
    suspend fun getEmergencyNotification(): AppEmergencyNotificationResponse

    @GET("app_status_info.json")
    suspend fun getAppStatus(): AppStatusResponse
}
