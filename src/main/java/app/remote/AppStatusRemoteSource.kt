/*
 * Fetches app status and builds an AppStatus from the required version with its update url, and
 * from the Android maintenance flag with its url. The maintenance url has a fallback but the
 * update url does not. Other failures become an AppStatusFailure inside a Result.
 */
package app.remote

import app.error.AppStatusFailure
import app.model.AppStatus
import app.model.MaintenanceInfo
import app.model.Result
import app.model.UrlValidator
import app.model.VersionInfo
import java.io.IOException
import retrofit2.HttpException

class AppStatusRemoteSource(private val api: AppStatusApi) : AppStatusDataSource {

    override suspend fun getAppStatus(): Result<AppStatus, AppStatusFailure> {
        return try {
            val appStatusResponse = api.getAppStatus()

            // validate url format
            val maintenanceUrl = try {
                appStatusResponse.maintenance.android.url.also {
                    UrlValidator.validate(it)
                }
            } catch (e: Exception) {
                "https://static.app.example/information/index.html".also {
                    UrlValidator.validate(it)
                }
            }
            val requiredVersion = appStatusResponse.version.android.requiredVersion
            val updateUrl = appStatusResponse.version.android.updateUrl

            // validate update url format
            UrlValidator.validate(updateUrl)

            val entity = AppStatus(
                versionInfo = VersionInfo(requiredVersion, updateUrl),
                maintenanceInfo = MaintenanceInfo(appStatusResponse.maintenance.android.maintenance, maintenanceUrl)
            )
            Result.Success(entity)
        } catch (e: Exception) {
            Result.Failure(
                when (e) {
                    is IOException -> AppStatusFailure.NetworkError(e.message, e)
                    is HttpException -> AppStatusFailure.ApiError(e.message(), e)
                    else -> AppStatusFailure.ApiError(e.message, e)
                }
            )
        }
    }

}
