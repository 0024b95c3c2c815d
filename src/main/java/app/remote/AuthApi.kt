/*
 * Declares the Retrofit endpoints for signing in and for managing tokens, devices and SSO
 * sessions. Password and OTP logins post a UserTokenRequestBody and return a UserTokenResponse.
 * sendSmsOtp and revokeToken post only a body, with no header, and return nothing. Calls made for
 * a signed-in user take the full Authorization header value as a string, which callers here build
 * with UserToken.bearerHeader().
 */
package app.remote

import com.calralix.nifapp.android.data.remote.models.DeviceRequestBody
import com.calralix.nifapp.android.data.remote.models.RevokeRequestBody
import com.calralix.nifapp.android.data.remote.models.SmsRequestBody
import com.calralix.nifapp.android.data.remote.models.SsoSessionResponse
import com.calralix.nifapp.android.data.remote.models.UserIdentityResponse
import com.calralix.nifapp.android.data.remote.models.UserTokenRequestBody
import com.calralix.nifapp.android.data.remote.models.UserTokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @POST("authentications/refresh")
    suspend fun refreshAuthentication(
        @Header("Authorization") bearerAuthorization: String
    ): UserTokenResponse

    /**
     * No response type is declared, so success is simply the absence of an exception; failures
     * surface to the caller as thrown HttpException or IOException.
     */
    @POST("devices")
    suspend fun registerDevice(
        @Header("Authorization") bearerAuthorization: String,
        @Body body: DeviceRequestBody
    )

    @POST("authentications/password")
    suspend fun loginWithPassword(@Body body: UserTokenRequestBody): UserTokenResponse

    @GET("me")
    suspend fun getUserIdentity(@Header("Authorization") bearerAuthorization: String): UserIdentityResponse

    @POST("otp/sms")
    suspend fun sendSmsOtp(@Body body: SmsRequestBody)

    @POST("sessions")
    suspend fun createSsoSession(@Header("Authorization") bearerAuthorization: String): SsoSessionResponse

    /**
     * Retrofit URL-encodes sessionId as a single path segment, so a value containing '/' cannot
     * add segments; SsoSessionDataSourceRemoteImpl passes the id of the session being refreshed.
     */
    @GET("sessions/{sessionId}")
    suspend fun getSsoSession(
        @Header("Authorization") bearerAuthorization: String,
        @Path("sessionId") sessionId: String
    ): SsoSessionResponse

    @POST("authentications/otp")
    suspend fun loginWithOtp(@Body body: UserTokenRequestBody): UserTokenResponse

    @POST("authentications/revoke")
    suspend fun revokeToken(@Body body: RevokeRequestBody)

}
