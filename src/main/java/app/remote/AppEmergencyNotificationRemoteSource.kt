/*
 * Fetches emergency notifications from AppStatusApi. Each emergencyApp entry becomes an
 * EmergencyNotification of its text and url, after the url is passed to UrlValidator. An exception
 * from any entry fails the whole fetch, and errors are returned as EmergencyNotificationError
 * values inside a Result.
 */
package app.remote

import app.error.EmergencyNotificationError
import app.model.EmergencyNotification
import app.model.Result
import app.model.UrlValidator
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

class AppEmergencyNotificationRemoteSource(private val api: AppStatusApi) :
    AppEmergencyNotificationDataSource {

    override suspend fun getEmergencyNotification(): Result<List<EmergencyNotification>, EmergencyNotificationError> {
        return try {
            val emergencyNotificationResponse = api.getEmergencyNotification()
            val entity = emergencyNotificationResponse.emergencyApp.map { response ->
                val message = response.text
                val url = response.url

                // validate url format
                UrlValidator.validate(url)

                EmergencyNotification(
                    message,
                    url
                )
            }
            Result.Success(entity)
        } catch (e: Exception) {
            Result.Failure(
                when (e) {
                    is IOException -> EmergencyNotificationError.NetworkError(e.message, e)
                    is HttpException -> when (e.code()) {
                        // A 404 returns Success with an empty list straight out of the function,
                        // so a missing resource is read as no active notifications rather than an
                        // error. Other statuses become ApiError.
                        HttpURLConnection.HTTP_NOT_FOUND -> return Result.Success(emptyList())
                        else -> EmergencyNotificationError.ApiError(e.message(), e)
                    }
                    else -> EmergencyNotificationError.ApiError(e.message, e)
                }
            )
        }
    }

}
