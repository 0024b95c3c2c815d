package app.remote

import android.content.Context
import com.calralix.nifapp.android.R
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the HTTP client, the JSON format and one Retrofit a host, and from them the five APIs.
 * The base URLs (each ending in "/") are the settings api_base_url, static_base_url and
 * catalog_base_url.
 */
class RemoteModule(apiBaseUrl: String, staticBaseUrl: String, catalogBaseUrl: String) {

    /**
     * Retrofit's baseUrl rejects a URL whose path does not end in "/", so each of these resources
     * must keep its trailing slash.
     */
    constructor(context: Context) : this(
        context.getString(R.string.api_base_url),
        context.getString(R.string.static_base_url),
        context.getString(R.string.catalog_base_url),
    )

    /**
     * One client is shared by every Retrofit below, so all five APIs use the same connection pool
     * and dispatcher.
     */
    private val client = OkHttpClient()
    private val converter = Json.asConverterFactory("application/json".toMediaType())

    private fun retrofit(baseUrl: String): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(converter).build()

    /**
     * AuthApi, NiftyApi and AnnouncementApi share this host; the status and catalog APIs each get
     * their own Retrofit.
     */
    private val apiHost = retrofit(apiBaseUrl)

    val authApi: AuthApi = apiHost.create(AuthApi::class.java)
    val niftyApi: NiftyApi = apiHost.create(NiftyApi::class.java)
    val announcementApi: AnnouncementApi = apiHost.create(AnnouncementApi::class.java)
    val appStatusApi: AppStatusApi = retrofit(staticBaseUrl).create(AppStatusApi::class.java)
    val catalogApi: CatalogApi = retrofit(catalogBaseUrl).create(CatalogApi::class.java)
}
