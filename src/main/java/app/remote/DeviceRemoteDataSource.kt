/*
 * Registers a device and its push token with the auth API for a user, returning Success(Unit) or a
 * DeviceError instead of throwing. The request body is filled from the device details. Failures
 * are sorted first by exception type and then by HTTP status code.
 */
package app.remote

import app.error.DeviceError
import app.model.Device
import app.model.Result
import app.model.UserToken
import com.calralix.nifapp.android.data.remote.models.DeviceRequestBody
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class DeviceRemoteDataSource(private val api: AuthApi) : DeviceDataSource {
    override suspend fun setDevice(token: UserToken, device: Device): Result<Unit, DeviceError> = try {
        api.registerDevice(token.bearerHeader(), DeviceRequestBody(
            os = device.details.os.name.lowercase(),
            osVersion = device.details.osVersion,
            name = device.details.name,
            pushToken = device.pushToken
        ))
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e.asClientFailure())
    }

    private fun Exception.asClientFailure() = when(this) {
        is IOException -> DeviceError.NetworkError(message, this)
        is HttpException -> when (code()) {
            // A 400 response becomes ParameterError here, which the billing mapping does not have;
            // unlisted codes such as 500 fall through to ApiError.
            HttpURLConnection.HTTP_BAD_REQUEST -> DeviceError.ParameterError(message(), this)
            HttpURLConnection.HTTP_UNAUTHORIZED -> DeviceError.AccessTokenError(message(), this)
            HttpURLConnection.HTTP_FORBIDDEN -> DeviceError.IpLockError(message(), this)
            else -> DeviceError.ApiError(message(), this)
        }
        else -> DeviceError.ApiError(message, this)
    }
}
