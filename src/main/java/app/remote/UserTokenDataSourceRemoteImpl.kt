/*
 * Turns the authentication API's password login, one-time-code login, token refresh and token
 * revocation calls into Result values, so callers get typed errors instead of exceptions. Each
 * method makes one AuthApi call. On success it copies the response into a UserToken, or returns
 * Unit for revocation. On failure it sorts the caught exception: IOException first, then
 * HttpException by status code, then anything else as a generic API error. Only the two login
 * methods read the JSON error body, and only for a 401 response, to pick a more specific error.
 * Calls share no state beyond the injected api.
 */
package app.remote

import app.error.LoginError
import app.error.OtpLoginError
import app.error.RevokeTokenError
import app.error.TokenRefreshFailure
import app.model.Result
import app.model.UserToken
import com.calralix.nifapp.android.data.remote.models.RevokeRequestBody
import com.calralix.nifapp.android.data.remote.models.UserApiErrorResponse
import com.calralix.nifapp.android.data.remote.models.UserTokenRequestBody
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.serialization.json.Json
import retrofit2.HttpException

internal class UserTokenDataSourceRemoteImpl(
    private val api: AuthApi
) : UserTokenDataSource {

    /**
     * Sends the username and password in the request body. On success, all five token fields of
     * the response are copied unchanged into the UserToken.
     */
    override suspend fun getUserToken(
        username: String,
        password: String
    ): Result<UserToken, LoginError> {
        return try {
            val response = api.loginWithPassword(
                body = UserTokenRequestBody(
                    username = username,
                    password = password
                )
            )
            Result.Success(
                UserToken(
                    niftyId = response.niftyId,
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    accessTokenExpiredAt = response.accessTokenExpiredAt,
                    refreshTokenExpiredAt = response.refreshTokenExpiredAt
                )
            )
        } catch (throwable: Exception) {
            // Transport problems surface as IOException and are checked first, and error statuses
            // arrive as HttpException. Any other Exception falls through to ApiError with that
            // exception's own message.
            if (throwable is IOException) {
                Result.Failure(
                    LoginError.NetworkError(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            } else if (throwable is HttpException) {
                // message() is the HTTP status text of the response, not the content of the error
                // body.
                val message = throwable.message()

                when (throwable.code()) {
                    // A 400 gives InputIncorrectError with the status text. A 401 with body code
                    // 401004 gives the same type, but with a fixed message.
                    HttpURLConnection.HTTP_BAD_REQUEST -> Result.Failure(
                        LoginError.InputIncorrectError(
                            message = message,
                            cause = throwable
                        )
                    )
                    // Reading the error body consumes it. A missing body, a body without
                    // error.code, or any exception while reading or decoding leaves code null,
                    // which selects the else case below.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // 401の場合はエラーボディのコードごとにエラーハンドリングを行う。
                        val code = try {
                            val errorJson = throwable.response()?.errorBody()?.string()
                            val errorResponse = errorJson?.let {
                                // ignoreUnknownKeys lets decoding succeed when the error JSON
                                // carries fields that UserApiErrorResponse does not declare.
                                Json { ignoreUnknownKeys = true }.decodeFromString<UserApiErrorResponse>(it)
                            }
                            errorResponse?.error?.code
                        } catch (e: Exception) {
                            null
                        }

                        // Example: a 401 whose body decodes with code 401007 returns
                        // NoLicenseCorporationError. An unlisted code such as 401005, or an
                        // unreadable body, returns NoLicenseUnknownError. The IP lock and
                        // incorrect-input cases replace the status text with fixed English
                        // messages.
                        when (code) {
                            // IP接続制限
                            401003 -> Result.Failure(
                                LoginError.IpLockError(
                                    message = "Locked IP",
                                    cause = throwable
                                )
                            )
                            // NiftyIDまたはパスワードの入力値が間違っている
                            401004 -> Result.Failure(
                                LoginError.InputIncorrectError(
                                    message = "Incorrect ID or password.",
                                    cause = throwable
                                )
                            )
                            // 401006 and 401007 select the two no-license error types, which carry
                            // only the cause and no message.
                            401006 -> Result.Failure(
                                LoginError.NoLicensePleasyError(
                                    cause = throwable
                                )
                            )
                            401007 -> Result.Failure(
                                LoginError.NoLicenseCorporationError(
                                    cause = throwable
                                )
                            )
                            // 解約済み
                            401012 -> Result.Failure(
                                LoginError.UnsubscribeUserLoginError(
                                    cause = throwable
                                )
                            )
                            // それ以外
                            else -> Result.Failure(
                                LoginError.NoLicenseUnknownError(
                                    cause = throwable
                                )
                            )
                        }
                    }
                    // A 403 is also reported as IpLockError, so that type can come either from
                    // this status or from a 401 with body code 401003.
                    HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                        LoginError.IpLockError(
                            message = message,
                            cause = throwable
                        )
                    )
                    else -> Result.Failure(
                        LoginError.ApiError(
                            message = message,
                            cause = throwable
                        )
                    )
                }
            } else {
                // Reached for exceptions that are neither IOException nor HttpException, using the
                // exception's message rather than an HTTP status text.
                Result.Failure(
                    LoginError.ApiError(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            }
        }
    }

    /**
     * Puts the one-time code into the password field of the same request body type used for
     * password login, but sends it to the loginWithOtp endpoint. A successful response is mapped
     * exactly as in getUserToken.
     */
    override suspend fun getUserTokenWithOtp(
        username: String,
        otpCode: String
    ): Result<UserToken, OtpLoginError> {
        return try {
            val response = api.loginWithOtp(
                body = UserTokenRequestBody(
                    username = username,
                    password = otpCode
                )
            )
            Result.Success(
                UserToken(
                    niftyId = response.niftyId,
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    accessTokenExpiredAt = response.accessTokenExpiredAt,
                    refreshTokenExpiredAt = response.refreshTokenExpiredAt
                )
            )
        } catch (throwable: Exception) {
            // Uses the same classification order as getUserToken, but the results are
            // OtpLoginError counterparts.
            if (throwable is IOException) {
                Result.Failure(
                    OtpLoginError.LoginNetworkError(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            } else if (throwable is HttpException) {
                val message = throwable.message()

                when (throwable.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> Result.Failure(
                        OtpLoginError.LoginInputIncorrectError(
                            message = message,
                            cause = throwable
                        )
                    )

                    // The error body is decoded the same way as in password login, but only 401003
                    // and 401004 are told apart here. Codes such as 401006, 401007 or 401012 all
                    // become LoginNoLicenseUnknownError.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // 401の場合はエラーボディのコードごとにエラーハンドリングを行う。
                        val code = try {
                            val errorJson = throwable.response()?.errorBody()?.string()
                            val errorResponse = errorJson?.let {
                                Json { ignoreUnknownKeys = true }.decodeFromString<UserApiErrorResponse>(it)
                            }
                            errorResponse?.error?.code
                        } catch (e: Exception) {
                            null
                        }

                        when (code) {
                            // IP接続制限
                            401003 -> Result.Failure(
                                OtpLoginError.LoginIpLockError(
                                    message = "Locked IP",
                                    cause = throwable
                                )
                            )
                            // NiftyIDまたはパスワードの入力値が間違っている
                            401004 -> Result.Failure(
                                OtpLoginError.LoginInputIncorrectError(
                                    message = "Incorrect ID or password.",
                                    cause = throwable
                                )
                            )
                            // それ以外
                            else -> Result.Failure(
                                OtpLoginError.LoginNoLicenseUnknownError(
                                    cause = throwable
                                )
                            )
                        }
                    }

                    // As with password login, a 403 and a 401 with body code 401003 both produce
                    // LoginIpLockError.
                    HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                        OtpLoginError.LoginIpLockError(
                            message = message,
                            cause = throwable
                        )
                    )

                    else -> Result.Failure(
                        OtpLoginError.LoginApiError(
                            message = message,
                            cause = throwable
                        )
                    )
                }
            } else {
                // Any Exception that is neither a transport nor an HTTP error becomes
                // LoginApiError with the exception's own message.
                Result.Failure(
                    OtpLoginError.LoginApiError(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            }
        }
    }

    /**
     * Passes the refreshToken string unchanged as the bearer header value. The returned UserToken
     * holds whatever access token, refresh token and expiry times the response carries.
     */
    override suspend fun refreshUserToken(
        refreshToken: String
    ): Result<UserToken, TokenRefreshFailure> {
        return try {
            val response = api.refreshAuthentication(
                bearerAuthorization = refreshToken
            )
            Result.Success(
                UserToken(
                    niftyId = response.niftyId,
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    accessTokenExpiredAt = response.accessTokenExpiredAt,
                    refreshTokenExpiredAt = response.refreshTokenExpiredAt
                )
            )
        } catch (throwable: Exception) {
            // Network errors during refresh become SessionNetworkFailure.
            if (throwable is IOException) {
                Result.Failure(
                    TokenRefreshFailure.SessionNetworkFailure(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            } else if (throwable is HttpException) {
                val message = throwable.message()

                when (throwable.code()) {
                    // Both 400 and 401 map to LogoutFailure without reading the error body, unlike
                    // login, where a 401 is split further by body code.
                    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Failure(
                        TokenRefreshFailure.LogoutFailure(
                            message = message,
                            cause = throwable
                        )
                    )

                    // A 403 during refresh becomes SessionIpLockFailure, keeping the status text
                    // as its message.
                    HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                        TokenRefreshFailure.SessionIpLockFailure(
                            message = message,
                            cause = throwable
                        )
                    )

                    else -> Result.Failure(
                        TokenRefreshFailure.SessionApiFailure(
                            message = message,
                            cause = throwable
                        )
                    )
                }
            } else {
                // Any other Exception becomes SessionApiFailure with the exception's own message.
                Result.Failure(
                    TokenRefreshFailure.SessionApiFailure(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            }
        }
    }

    /**
     * Succeeds with Unit whenever the call returns without throwing, and the response content is
     * not examined.
     */
    override suspend fun revokeUserToken(
        token: String
    ): Result<Unit, RevokeTokenError> {
        return try {
            api.revokeToken(
                body = RevokeRequestBody(
                    token = token
                )
            )
            Result.Success(Unit)
        } catch (throwable: Exception) {
            if (throwable is IOException) {
                Result.Failure(
                    RevokeTokenError.RequestNetworkError(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            } else if (throwable is HttpException) {
                val message = throwable.message()

                // Only 400 and 403 are told apart. A 401 here falls to RequestApiError with the
                // status text, and so does a 500.
                when (throwable.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> Result.Failure(
                        RevokeTokenError.RequestParameterError(
                            message = message,
                            cause = throwable
                        )
                    )
                    HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure(
                        RevokeTokenError.RequestIpLockError(
                            message = message,
                            cause = throwable
                        )
                    )
                    else -> Result.Failure(
                        RevokeTokenError.RequestApiError(
                            message = message,
                            cause = throwable
                        )
                    )
                }
            } else {
                // Exceptions that are neither IOException nor HttpException become RequestApiError
                // with the exception's own message.
                Result.Failure(
                    RevokeTokenError.RequestApiError(
                        message = throwable.message,
                        cause = throwable
                    )
                )
            }
        }
    }
}
