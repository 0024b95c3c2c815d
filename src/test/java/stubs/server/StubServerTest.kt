package stubs.server

import com.calralix.nifapp.android.data.remote.models.UserIdentityResponse
import com.calralix.nifapp.android.data.remote.models.UserTokenResponse
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Proves the stand-in API server runs: a login, an authorized GET, and a 401. */
class StubServerTest {
    private val server = StubServer(File("stubs/stub-data.json"), port = 0).start()

    @After fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to stream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun loginThenAuthorizedGetThen401() {
        val (status, body) = call("POST", "api/authentications/password", """{"username":"abc12345","password":"Pass-1234"}""")
        assertEquals(200, status)
        val token = Json.decodeFromString(UserTokenResponse.serializer(), body)

        val (meStatus, me) = call("GET", "api/me", token = token.accessToken)
        assertEquals(200, meStatus)
        assertEquals("abc12345", Json.decodeFromString(UserIdentityResponse.serializer(), me).niftyId)

        assertEquals(401 to """{"error":{"code":401001}}""", call("GET", "api/point", token = "not-a-token"))
    }
}
