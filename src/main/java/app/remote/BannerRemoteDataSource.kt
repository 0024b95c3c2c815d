/*
 * Fetches the prize banner data from the catalog API and builds a PrizeBanners model of one
 * disagree banner and one normal banner. Every link and image URL passes through
 * UrlValidator.encode. Any exception is turned into a failed Result rather than thrown: an
 * IOException becomes a network error, and anything else becomes an API error.
 */
package app.remote

import app.error.BannerError
import app.model.PrizeBanners
import app.model.Banner
import app.model.BannerType
import app.model.Result
import app.model.UrlValidator
import retrofit2.HttpException
import java.io.IOException

class BannerRemoteDataSource(private val api: CatalogApi) : BannerDataSource {
    override suspend fun getBanner(): Result<PrizeBanners, BannerError> = try {
        // Both banners take the same visibility flag from the response; the third PrizeBanners argument
        // is its negation.
        val model = api.fetchPrizeBanner().prizeBanner.run {
            val disagreeBanner = Banner(
                type = BannerType.DISAGREE,
                linkUrl = UrlValidator.encode(disagree.url),
                imageUrl = UrlValidator.encode(disagree.image),
                enabled = enabled
            )
            val normalBanner = Banner(
                type = BannerType.NORMAL,
                linkUrl = UrlValidator.encode(normal.url),
                imageUrl = UrlValidator.encode(normal.image),
                enabled = enabled
            )
            PrizeBanners(disagreeBanner, normalBanner, !enabled)
        }
        Result.Success(model)
    } catch (e: Exception) {
        // For an HttpException, message() gives the HTTP status message; other exceptions keep
        // their own message, which may be null.
        when (e) {
            is IOException -> Result.Failure(BannerError.NetworkError(e.message, e))
            is HttpException -> Result.Failure(BannerError.ApiError(e.message(), e))
            else -> Result.Failure(BannerError.ApiError(e.message, e))
        }
    }
}
