/*
 * Declares password and one-time-code login, token refresh and logout, each with its own error
 * type, plus a state flow that holds the current token or null.
 */
package app.repository

import app.error.LoginError
import app.error.OtpLoginError
import app.error.RevokeTokenError
import app.error.TokenRefreshFailure
import app.model.Result
import app.model.UserToken
import kotlinx.coroutines.flow.StateFlow

interface UserTokenRepository {
    suspend fun login(email: String, password: String): Result<Unit, LoginError>
    suspend fun loginWithOtp(email: String, otp: String): Result<Unit, OtpLoginError>
    suspend fun refresh(): Result<Unit, TokenRefreshFailure>
    suspend fun logout(): Result<Unit, RevokeTokenError>
    fun getTokenState(): StateFlow<UserToken?>
}
