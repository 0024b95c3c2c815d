/*
 * Fetches the integrated news items from the catalog API and turns them into Feature entries,
 * wrapped in a Result. Items whose URL is blank are dropped before mapping. The remaining link and
 * image URLs are sanitized and can end up null.
 */
package app.remote

import app.error.FeatureError
import app.model.Feature
import app.model.Result
import app.model.UrlValidator
import retrofit2.HttpException
import java.io.IOException

// Encodes characters outside the allowed URL set and validates the result; null when invalid.
private fun String.sanitizeUrl(): String? = UrlValidator.encode(this)

class FeatureRemoteDataSource(private val api: CatalogApi) : FeatureDataSource {
    override suspend fun getFeatures(): Result<List<Feature>, FeatureError> = try {
        // The sequence filters and maps each item in a single pass; an empty news list gives
        // Success with an empty list.
        val model = api.fetchIntegratedNews().introductionIntegratedNews.asSequence()
            .filter { it.url.isNotBlank() }
            .map {
                Feature(
                    text = it.title,
                    linkUrl = it.url.sanitizeUrl(),
                    imageUrl = it.image.sanitizeUrl()
                )
            }
            .toList()

        Result.Success(model)
    } catch (e: Exception) {
        when (e) {
            is IOException -> Result.Failure(FeatureError.NetworkError(e.message, e))
            is HttpException -> Result.Failure(FeatureError.ApiError(e.message(), e))
            else -> Result.Failure(FeatureError.ApiError(e.message, e))
        }
    }
}
