/*
 * Converts AnnouncementApi responses into domain results for two announcement feeds, global and
 * individual, and marks single announcements read in each feed. Both fetch methods follow one
 * path: call the api with the token's bearer header, trim and possibly re-encode each link, pass
 * it to UrlValidator, then build an Announcement tagged with that feed's AnnouncementType. All
 * four methods catch every Exception and map it to an AnnouncementError by the same rules, so
 * callers get a Result instead of a thrown error. The class keeps no state beyond the api.
 */
package app.remote

import app.error.AnnouncementError
import app.model.Announcement
import app.model.AnnouncementType
import app.model.Result
import app.model.UrlCharEncoder
import app.model.UrlValidator
import app.model.UserToken
import java.io.IOException
import java.net.HttpURLConnection
import java.util.regex.Pattern
import retrofit2.HttpException

class AnnouncementRemoteSource(private val api: AnnouncementApi) : AnnouncementDataSource {

    /**
     * The whole list is built inside one try, so an exception from any single item, including one
     * from UrlValidator, discards every item and returns Failure.
     */
    override suspend fun getGlobalAnnouncements(userToken: UserToken): Result<List<Announcement>, AnnouncementError> {
        return try {
            val response = api.getGlobalAnnouncements(userToken.bearerHeader())
            Result.Success(response.items.map { announcementResponse ->
                val announcement = announcementResponse.announcement

                var link = announcement.linkUrl.trim()
                val urlCharPattern = Pattern.compile("[a-zA-Z0-9-._~:/?#\\[\\]@!$&%'()*+,;=]")
                val isLinkValid = urlCharPattern.matcher(link).matches()
                if (!isLinkValid) {
                    // split("") breaks the link into one-character strings plus an empty string at
                    // each end, e.g. "a b" gives ["", "a", " ", "b", ""]. Each piece goes through
                    // a UrlCharEncoder built with the same pattern, and the results are joined
                    // with no separator.
                    link =
                        link.split("").joinToString("", transform = UrlCharEncoder(
                            urlCharPattern
                        ))
                }

                // This runs on the link after encoding, so what is stored in Announcement is the
                // validated form.
                UrlValidator.validate(link)

                // labels drops null ids and collapses duplicates, so label ids ["x", null, "x"]
                // become {"x"}. Dates and flags are copied from the response unchanged.
                Announcement(
                    id = announcementResponse.id,
                    type = AnnouncementType.GLOBAL,
                    message = announcement.message,
                    title = announcement.title,
                    linkUrl = link,
                    category = announcement.category,
                    labels = announcement.labelIds.filterNotNull().toSet(),
                    startedAt = announcementResponse.startedAt,
                    endedAt = announcementResponse.endedAt,
                    isRead = announcementResponse.isRead,
                    isVisibleHomeScreen = announcementResponse.isVisibleHomeScreen,
                )
            })
        } catch (e: Exception) {
            // IOException is tested first, so any transport failure becomes NetworkError. An
            // HttpException is split by status code below. Anything else, including an exception
            // from link handling, becomes ApiError with the exception's own message.
            Result.Failure(
                when (e) {
                    is IOException -> AnnouncementError.NetworkError(e.message, e)
                    is HttpException -> when (e.code()) {
                        // Statuses 400 and 401 both become AccessTokenError. Here message() is the
                        // HTTP status message from Retrofit, not the exception text.
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED -> AnnouncementError.AccessTokenError(
                            e.message(),
                            e
                        )
                        // 403 maps to IpLockError. Any other status, such as 500, falls to
                        // ApiError.
                        HttpURLConnection.HTTP_FORBIDDEN -> AnnouncementError.IpLockError(e.message(), e)
                        else -> AnnouncementError.ApiError(e.message(), e)
                    }
                    else -> AnnouncementError.ApiError(e.message, e)
                }
            )
        }
    }

    /**
     * Mirrors getGlobalAnnouncements step for step; only the api call and the INDIVIDUAL type
     * differ, so a change to link handling or error mapping must be made in both.
     */
    override suspend fun getIndividualAnnouncements(userToken: UserToken): Result<List<Announcement>, AnnouncementError> {
        return try {
            val response = api.getIndividualAnnouncements(userToken.bearerHeader())
            Result.Success(response.items.map { announcementResponse ->
                val announcement = announcementResponse.announcement

                var link = announcement.linkUrl.trim()
                val urlCharPattern = Pattern.compile("[a-zA-Z0-9-._~:/?#\\[\\]@!$&%'()*+,;=]")
                val isLinkValid = urlCharPattern.matcher(link).matches()
                if (!isLinkValid) {
                    link =
                        link.split("").joinToString("", transform = UrlCharEncoder(
                            urlCharPattern
                        ))
                }

                UrlValidator.validate(link)

                Announcement(
                    id = announcementResponse.id,
                    type = AnnouncementType.INDIVIDUAL,
                    message = announcement.message,
                    title = announcement.title,
                    linkUrl = link,
                    category = announcement.category,
                    labels = announcement.labelIds.filterNotNull().toSet(),
                    startedAt = announcementResponse.startedAt,
                    endedAt = announcementResponse.endedAt,
                    isRead = announcementResponse.isRead,
                    isVisibleHomeScreen = announcementResponse.isVisibleHomeScreen,
                )
            })
        } catch (e: Exception) {
            Result.Failure(
                when (e) {
                    is IOException -> AnnouncementError.NetworkError(e.message, e)
                    is HttpException -> when (e.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED -> AnnouncementError.AccessTokenError(
                            e.message(),
                            e
                        )
                        HttpURLConnection.HTTP_FORBIDDEN -> AnnouncementError.IpLockError(e.message(), e)
                        else -> AnnouncementError.ApiError(e.message(), e)
                    }
                    else -> AnnouncementError.ApiError(e.message, e)
                }
            )
        }
    }

    /**
     * Returns Success(Unit) when the api call for this id returns without throwing; the call's
     * return value is ignored.
     */
    override suspend fun setReadGlobalAnnouncement(userToken: UserToken, id: String): Result<Unit, AnnouncementError> {
        return try {
            api.markGlobalAnnouncementRead(userToken.bearerHeader(), id)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(
                when (e) {
                    is IOException -> AnnouncementError.NetworkError(e.message, e)
                    is HttpException -> when (e.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED -> AnnouncementError.AccessTokenError(
                            e.message(),
                            e
                        )
                        HttpURLConnection.HTTP_FORBIDDEN -> AnnouncementError.IpLockError(e.message(), e)
                        else -> AnnouncementError.ApiError(e.message(), e)
                    }
                    else -> AnnouncementError.ApiError(e.message, e)
                }
            )
        }
    }

    /**
     * Same as setReadGlobalAnnouncement, but against the individual endpoint, with identical error
     * mapping.
     */
    override suspend fun setReadIndividualAnnouncement(userToken: UserToken, id: String): Result<Unit, AnnouncementError> {
        return try {
            api.markIndividualAnnouncementRead(userToken.bearerHeader(), id)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(
                when (e) {
                    is IOException -> AnnouncementError.NetworkError(e.message, e)
                    is HttpException -> when (e.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED -> AnnouncementError.AccessTokenError(
                            e.message(),
                            e
                        )
                        HttpURLConnection.HTTP_FORBIDDEN -> AnnouncementError.IpLockError(e.message(), e)
                        else -> AnnouncementError.ApiError(e.message(), e)
                    }
                    else -> AnnouncementError.ApiError(e.message, e)
                }
            )
        }
    }

}
