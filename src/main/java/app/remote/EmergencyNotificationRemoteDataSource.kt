/*
 * Loads the emergency catalog, turns each entry into an EmergencyNotification with an encoded URL,
 * and returns the list as a Result. Nothing thrown inside the try escapes: IOException and
 * HttpException become NetworkError, and any other exception, including one raised while handling
 * an entry's URL, becomes ApiError.
 */
package app.remote

import app.error.EmergencyNotificationError
import app.model.EmergencyNotification
import app.model.Result
import app.model.UrlCharEncoder
import app.model.UrlValidator
import java.io.IOException
import retrofit2.HttpException

class EmergencyNotificationRemoteDataSource(
    private val api: CatalogApi,
) : EmergencyNotificationDataSource {
    override suspend fun getEmergencyNotification(): Result<List<EmergencyNotification>, EmergencyNotificationError> =
        try {
            // If one entry throws, the whole map stops, so the caller gets a Failure and no
            // partial list; an empty catalog gives Success with an empty list.
            val emergencyNotifications = api.fetchEmergencyMed().emergencyMed.map { item ->
                val validUrl = UrlCharEncoder.encode(item.url)
                UrlValidator.validate(validUrl)
                EmergencyNotification(
                    message = item.text,
                    url = validUrl
                )
            }
            Result.Success(emergencyNotifications)
        } catch (throwable: Exception) {
            when (throwable) {
                is IOException -> Result.Failure(
                    EmergencyNotificationError.NetworkError(
                        throwable.message,
                        throwable
                    )
                )

                is HttpException ->
                    Result.Failure(
                        EmergencyNotificationError.NetworkError(
                            throwable.message(),
                            throwable
                        )
                    )

                else -> Result.Failure(EmergencyNotificationError.ApiError(throwable.message, throwable))
            }
        }
}
