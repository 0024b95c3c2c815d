/*
 * Declares three Retrofit GET calls that each load a fixed catalog JSON file, resolved against the
 * client's base URL, and return it parsed into a response model.
 */
package app.remote

import com.calralix.nifapp.android.data.remote.models.BannerResponse
import com.calralix.nifapp.android.data.remote.models.FeatureResponse
import com.calralix.nifapp.android.data.remote.models.NiftopEmergencyNotificationResponse
import retrofit2.http.GET

interface CatalogApi {
    @GET("catalog_emergency-med.json")
    suspend fun fetchEmergencyMed(): NiftopEmergencyNotificationResponse

    @GET("catalog_prizeBanner.json")
    suspend fun fetchPrizeBanner(): BannerResponse

    @GET("catalog_introductionIntegratedNews.json")
    suspend fun fetchIntegratedNews(): FeatureResponse
}
