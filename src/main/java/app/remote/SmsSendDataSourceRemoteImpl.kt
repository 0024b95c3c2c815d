/*
 * Requests an SMS one-time code for a username through AuthApi and reports the outcome as a
 * Result. Success carries Unit because the endpoint returns no body. Failures are split by
 * exception type and then by HTTP status. For a 400, the error body is parsed so that one specific
 * server error code can be told apart from other bad requests.
 */
package app.remote

import app.error.SmsSendFailure
import app.error.SmsSendFailure.ApiFailure
import app.error.SmsSendFailure.InvalidParameterFailure
import app.error.SmsSendFailure.IpLockFailure
import app.error.SmsSendFailure.NetworkFailure
import app.error.SmsSendFailure.ParameterFailure
import app.error.SmsSendFailure.SendLimitFailure
import app.model.Result
import app.model.Result.Failure
import app.model.Result.Success
import com.calralix.nifapp.android.data.remote.models.SmsApiErrorResponse
import com.calralix.nifapp.android.data.remote.models.SmsRequestBody
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class SmsSendDataSourceRemoteImpl(private val api: AuthApi) : SmsSendDataSource {

    override suspend fun sendSms(username: String): Result<Unit, SmsSendFailure> =
        try {
            // The username is the only field sent, and no Authorization header is attached to this
            // request.
            api.sendSmsOtp(SmsRequestBody(username = username))
            Success(Unit)
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    Failure(NetworkFailure(message = e.message, cause = e))
                }

                is HttpException -> {
                    val errorMessage = e.message()

                    when (e.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            // The error body is read and decoded leniently, ignoring unknown keys.
                            // A missing body, an unreadable stream or malformed JSON all yield
                            // null here instead of throwing out of the catch handler.
                            val errorBody = try {
                                e.response()?.errorBody()?.string()?.let {
                                    Json { ignoreUnknownKeys = true }.decodeFromString(
                                        SmsApiErrorResponse.serializer(), it
                                    )
                                }
                            } catch (_: Exception) {
                                null
                            }

                            // When no code can be parsed it defaults to 0, so only an error code
                            // of exactly 400004 yields ParameterFailure. For example, an empty
                            // body gives 0 and therefore InvalidParameterFailure.
                            val code = errorBody?.error?.code ?: 0
                            if (code == 400004) Failure(ParameterFailure(message = errorMessage, cause = e))
                            else Failure(InvalidParameterFailure(message = errorMessage, cause = e))
                        }

                        // HttpURLConnection has no constant for 429, so the literal status code is
                        // matched here and mapped to SendLimitFailure.
                        429 -> Failure(
                            SendLimitFailure(
                                message = errorMessage, cause = e
                            )
                        )

                        // A 403 maps to IpLockFailure; any other status, including 401 and 5xx,
                        // becomes ApiFailure.
                        HttpURLConnection.HTTP_FORBIDDEN -> Failure(IpLockFailure(message = errorMessage, cause = e))
                        else -> Failure(ApiFailure(message = errorMessage, cause = e))
                    }
                }

                else -> {
                    Failure(ApiFailure(message = e.message, cause = e))
                }
            }
        }

}
