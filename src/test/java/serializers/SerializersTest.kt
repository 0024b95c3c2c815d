/*
 * Tests the app's kotlinx.serialization custom serializers for dates, user types, announcement
 * categories and labels, and URLs, alone and inside UserTokenResponse and AnnouncementItem. Each
 * test decodes and re-encodes. Unknown wire strings decode to an UNKNOWN or Unknown value rather
 * than failing, and URLs are trimmed and percent-encoded on decode.
 */
package serializers

import app.model.AccountCategory
import app.model.Label
import app.model.UrlValidator
import app.model.UserType
import com.calralix.nifapp.android.data.remote.models.AnnouncementItem
import com.calralix.nifapp.android.data.remote.models.UserTokenResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.OffsetDateTime
import java.time.ZoneOffset

class SerializersTest {

    @Test
    fun datesKeepTheirOffsetBothWays() {
        // Key order must match the model's property order, because the re-encoded string is
        // compared exactly.
        val json = """{"niftyId":"abc12345","accessToken":"a","refreshToken":"r",""" +
            """"accessTokenExpiredAt":"2026-12-12T10:00:00+09:00","refreshTokenExpiredAt":"2027-01-01T00:00:00Z"}"""
        val token = Json.decodeFromString(UserTokenResponse.serializer(), json)
        // The +09:00 offset is kept rather than converted to UTC.
        assertEquals(OffsetDateTime.of(2026, 12, 12, 10, 0, 0, 0, ZoneOffset.ofHours(9)), token.accessTokenExpiredAt)
        // Exact equality shows the UTC value is written back with "Z".
        assertEquals(json, Json.encodeToString(UserTokenResponse.serializer(), token))
        assertThrows(Exception::class.java) {
            // A date-time without an offset is rejected.
            Json.decodeFromString(OffsetDateTimeSerializer, "\"2026-12-12T10:00:00\"")
        }
    }

    @Test
    fun userTypeRoundTrips() {
        for (type in listOf(UserType.Free, UserType.Conmem)) {
            val raw = Json.encodeToString(UserTypeSerializer, type)
            assertEquals(type, Json.decodeFromString(UserTypeSerializer, raw))
        }
        // The wire form is lower case.
        assertEquals("\"free\"", Json.encodeToString(UserTypeSerializer, UserType.Free))
        // Matching is case-sensitive: "Free" decodes to Unknown.
        assertEquals(UserType.Unknown, Json.decodeFromString(UserTypeSerializer, "\"Free\""))
    }

    @Test
    fun announcementCategoryAndLabelsBothWays() {
        val json = """{"announcement":{"category":"point","id":"a1","labelIds":["important","new"],""" +
            """"linkUrl":"https://www.portal.example/","message":"m","title":"t"},"announcementId":"a1",""" +
            """"endedAt":"2027-01-01T00:00:00+09:00","id":"g1","isRead":false,"isVisibleHomeScreen":true,""" +
            """"startedAt":"2026-12-01T00:00:00+09:00"}"""
        val item = Json.decodeFromString(AnnouncementItem.serializer(), json)
        assertEquals(AccountCategory.POINT, item.announcement.category)
        // "new" is no known label, so it decodes to UNKNOWN.
        assertEquals(listOf(Label.IMPORTANT, Label.UNKNOWN), item.announcement.labelIds)
        val encoded = Json.encodeToString(AnnouncementItem.serializer(), item)
        // On encoding, UNKNOWN labels are dropped, so only "important" is written back.
        assertEquals(json.replace("\"important\",\"new\"", "\"important\""), encoded)
        assertEquals(AccountCategory.UNKNOWN, Json.decodeFromString(AnnouncementCategorySerializer, "\"Point\""))
        assertEquals("\"unknown\"", Json.encodeToString(AnnouncementCategorySerializer, AccountCategory.UNKNOWN))
    }

    @Test
    fun urlIsEncodedWhereNeededAndWrittenAsIs() {
        // Surrounding spaces are trimmed, the non-ASCII path is percent-encoded as UTF-8, and the
        // space in the query becomes %20.
        val url = Json.decodeFromString(UrlSerializer, "\" https://www.portal.example/お知らせ?q=a b \"")
        assertEquals("https://www.portal.example/%E3%81%8A%E7%9F%A5%E3%82%89%E3%81%9B?q=a%20b", url.url)
        // Encoding writes the stored URL without encoding it again.
        assertEquals("\"${url.url}\"", Json.encodeToString(UrlSerializer, url))
        assertThrows(IllegalArgumentException::class.java) {
            // A mailto URL is rejected with IllegalArgumentException.
            Json.decodeFromString(UrlSerializer, "\"mailto:someone@example.com\"")
        }
        // An already valid URL decodes unchanged, equal to a directly built UrlValidator.
        assertEquals(UrlValidator("https://a.example/"), Json.decodeFromString(UrlSerializer, "\"https://a.example/\""))
    }
}
