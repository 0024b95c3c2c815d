/*
 * Declares the Retrofit GET endpoints for account data: billing, mail, points and several message
 * or URL lookups. Every call takes the Authorization header value as its first argument and
 * returns a raw response model. Data sources such as PointDataSourceRemoteImpl and
 * OpenStatusIndividualMessageDataSourceRemoteImpl map these models into domain Results. Errors are
 * not handled here: a suspend call throws on a non-2xx status or a network failure, and the caller
 * must catch it.
 */
package app.remote

import com.calralix.nifapp.android.data.remote.models.BillingResponse
import com.calralix.nifapp.android.data.remote.models.ConsumerMailResponse
import com.calralix.nifapp.android.data.remote.models.LatestBillingResponse
import com.calralix.nifapp.android.data.remote.models.MailResponse
import com.calralix.nifapp.android.data.remote.models.MailSafePackResponse
import com.calralix.nifapp.android.data.remote.models.LorveMexResponse
import com.calralix.nifapp.android.data.remote.models.OpenFollowResponse
import com.calralix.nifapp.android.data.remote.models.OpenStatusIndividualMessageResponse
import com.calralix.nifapp.android.data.remote.models.PointResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface NiftyApi {

    @GET("billing/latest")
    suspend fun getLatestBilling(@Header("Authorization") bearerAuthorization: String): LatestBillingResponse

    /**
     * mailAddress is URL-encoded into one path segment, so a '/' inside it is escaped rather than
     * splitting the path.
     */
    @GET("mail/addresses/{mailAddress}")
    suspend fun getMailAddress(
        @Header("Authorization") bearerAuthorization: String,
        @Path("mailAddress") mailAddress: String
    ): MailResponse

    @GET("lorvemex")
    suspend fun getLorveMex(@Header("Authorization") bearerAuthorization: String): LorveMexResponse

    /**
     * period is appended as a query parameter; for example, period = 3 requests billing?period=3.
     */
    @GET("billing")
    suspend fun getBilling(
        @Header("Authorization") bearerAuthorization: String,
        @Query("period") period: Int
    ): BillingResponse

    @GET("mail-safe-pack")
    suspend fun getMailSafePack(@Header("Authorization") bearerAuthorization: String): MailSafePackResponse

    /**
     * OpenStatusIndividualMessageDataSourceRemoteImpl treats a 404 from this call as "no message"
     * rather than as an error.
     */
    @GET("collabo/open-status-individual-message")
    suspend fun getOpenStatusIndividualMessage(@Header("Authorization") bearerAuthorization: String): OpenStatusIndividualMessageResponse

    @GET("open-follow-url")
    suspend fun getOpenFollowUrl(@Header("Authorization") bearerAuthorization: String): OpenFollowResponse

    @GET("mail/consumer")
    suspend fun getConsumerMail(@Header("Authorization") bearerAuthorization: String): ConsumerMailResponse

    /**
     * PointDataSourceRemoteImpl treats a 404 from this call as "no point data" and a 503 as
     * maintenance.
     */
    @GET("point")
    suspend fun getPoint(@Header("Authorization") bearerAuthorization: String): PointResponse

}
