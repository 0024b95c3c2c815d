// A stand-in for the provider's API server, for tests and local runs; it is not the real service.
// One server on 127.0.0.1 takes the place of the app's three hosts, as three path prefixes:
//   api/     AuthApi, NiftyApi, AnnouncementApi
//   static/  AppStatusApi
//   catalog/ CatalogApi
// Its state (accounts, passwords, points, bills, mail counts, announcements, notices, app status)
// comes from a data file, stubs/stub-data.json by default; tokens, SMS codes, SSO sessions, read
// flags and push tokens are kept in memory while it runs. Every body has exactly the keys of the
// app's models in com.calralix.nifapp.android.data.remote.models, and errors are
// {"error":{"code":N,"message":"..."}} with the statuses the app's remote data sources tell apart.
// Alone:  java -cp ... stubs.server.StubServerKt [port] [data file]   (port 0 or none: a free one)
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer(dataFile: File = File("stubs/stub-data.json"), private val port: Int = 0, private val log: (String) -> Unit = {}) {

    private class Reply(val status: Int, val body: JsonElement)
    private class Token(val accountId: String, val expiresAt: Instant, val pair: String)
    private class Sso(val accountId: String, var expiresAt: Instant)

    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject.also { checkDates(it) }
    private val accounts = data.arr("accounts").associate { it.jsonObject.str("id") to it.jsonObject }
    private val globals = data.arr("globalAnnouncements").map { it.jsonObject.announcementItem() }
    private val individuals = accounts.mapValues { (_, a) -> a.arr("individualAnnouncements").map { it.jsonObject.announcementItem() } }
    private val catalog = mapOf(
        "catalog_emergency-med.json" to obj("emergencyMed" to data.notices("emergencyMed")),
        "catalog_prizeBanner.json" to obj("prizeBanner" to data.obj("prizeBanner").let {
            obj("disagree" to it.obj("disagree").shape("image", "url"), "normal" to it.obj("normal").shape("image", "url"),
                "enabled" to it.need("enabled"))
        }),
        "catalog_introductionIntegratedNews.json" to obj("introductionIntegratedNews" to
            JsonArray(data.arr("introductionIntegratedNews").map { it.jsonObject.shape("title", "url", "image", "devices") })),
    )
    private val appStatus = data.obj("appStatus").let {
        obj("version" to obj("android" to it.obj("version").obj("android").shape("requiredVersion", "updateUrl")),
            "maintenance" to obj("android" to it.obj("maintenance").obj("android").shape("url", "maintenance")))
    }
    // A null emergencyApp in the data makes emergency_app.json answer 404, which the app reads as "no notice".
    private val emergencyApp = if (data["emergencyApp"] is JsonArray) obj("emergencyApp" to data.notices("emergencyApp")) else null

    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val smsCodes = HashMap<String, String>()
    private val smsSent = HashMap<String, MutableList<Instant>>()
    private val ssoSessions = HashMap<String, Sso>()
    private val pushTokens = HashMap<String, String>()
    private val read = accounts.mapValues { (_, a) -> a.arr("read").map { it.jsonPrimitive.content }.toMutableSet() }
    private val random = SecureRandom()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** "http://127.0.0.1:PORT/"; the app's base URLs are this plus "api/", "static/" and "catalog/". */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): StubServer {
        val pool = Executors.newCachedThreadPool().also { executor = it }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            setExecutor(pool)
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
    }

    /** The code the last `otp/sms` call created for [id], the only one `authentications/otp` accepts. */
    @Synchronized fun lastSmsCode(id: String): String? = smsCodes[id]

    /** Whether account [accountId] has read the announcement whose item id (global or individual) is [itemId]. */
    @Synchronized fun isRead(accountId: String, itemId: String): Boolean = read[accountId]?.contains(itemId) == true

    /** The push token the last `devices` call registered for [accountId]. */
    @Synchronized fun pushToken(accountId: String): String? = pushTokens[accountId]

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val body = ex.requestBody.readBytes().decodeToString()
            val segments = ex.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
            val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            synchronized(this) {
                route(ex.requestMethod, segments.firstOrNull(), segments.drop(1), query, ex.requestHeaders.getFirst("Authorization"), body)
            }
        } catch (e: Exception) {
            error(500, 500000)
        }
        log("${ex.requestMethod} ${ex.requestURI} -> ${reply.status}")
        val bytes = reply.body.toString().encodeToByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, host: String?, path: List<String>, query: Map<String, String>, auth: String?, body: String): Reply {
        val p = path.joinToString("/")
        return when (host) {
            "catalog" -> catalog[p]?.takeIf { method == "GET" }?.let { ok(it) } ?: error(404, 404000)
            "static" -> when {
                method != "GET" -> error(404, 404000)
                p == "app_status_info.json" -> ok(appStatus)
                p == "emergency_app.json" -> emergencyApp?.let { ok(it) } ?: error(404, 404000)
                else -> error(404, 404000)
            }
            "api" -> when ("$method $p") {
                "POST authentications/password" -> login(body, otp = false)
                "POST authentications/otp" -> login(body, otp = true)
                "POST authentications/refresh" -> refresh(auth)
                "POST authentications/revoke" -> revoke(body)
                "POST otp/sms" -> sendSms(body)
                else -> authorized(auth) { id -> api(method, path, query, body, id) }
            }
            else -> error(404, 404000)
        }
    }

    // Endpoints that take `Authorization: Bearer <access token>`; [id] is the token's account.
    private fun api(method: String, path: List<String>, query: Map<String, String>, body: String, id: String): Reply {
        val a = accounts.getValue(id)
        val p = path.joinToString("/")
        return when {
            method == "GET" && p == "me" -> ok(obj("niftyId" to JsonPrimitive(id), "userType" to a.need("userType"),
                "collabo" to (a.optObj("collabo")?.shape("opened", "openedAt") ?: JsonNull),
                "docomo" to (a.optObj("docomo")?.shape("opened") ?: JsonNull), "createdAt" to a.need("createdAt")))
            method == "POST" && p == "devices" -> {
                val d = parse(body)
                val fields = listOf("os", "osVersion", "name", "pushToken").map { d?.get(it) as? JsonPrimitive }
                if (fields.any { it == null || !it.isString }) error(400, 400001)
                else { pushTokens[id] = fields[3]!!.content; ok(obj()) }
            }
            method == "POST" && p == "sessions" -> newSso(id)
            method == "GET" && path.size == 2 && path[0] == "sessions" -> {
                val s = ssoSessions[path[1]]?.takeIf { it.accountId == id && it.expiresAt.isAfter(Instant.now()) }
                if (s == null) error(404, 404000)
                else { s.expiresAt = Instant.now().plusSeconds(data.long("ssoSessionSeconds")); sso(path[1], s) }
            }
            method == "GET" && p == "billing/latest" -> ok(obj("item" to (bills(a).firstOrNull() ?: noBill())))
            method == "GET" && p == "billing" -> query["period"]?.toIntOrNull()?.takeIf { it >= 0 }
                ?.let { ok(obj("items" to JsonArray(bills(a).take(it)))) } ?: error(400, 400001)
            method == "GET" && p == "mail/consumer" -> unread(a["consumerMailUnread"])
            method == "GET" && path.size == 3 && path[0] == "mail" && path[1] == "addresses" -> unread(a.optObj("mailAddresses")?.get(path[2]))
            method == "GET" && p == "mail-safe-pack" -> (a["mailSafePack"] as? JsonPrimitive)?.takeIf { it.isString }
                ?.let { ok(obj("item" to obj("status" to it))) } ?: error(404, 404000)
            method == "GET" && p == "lorvemex" -> item(a, "lorvemex", id, "additionalCouponByte", "basicCouponByte", "carryingOverCouponByte",
                "maxByte", "planName", "typeName", "usedByte", "updatedAt")
            method == "GET" && p == "open-follow-url" -> item(a, "followUrl", id, "message", "url")
            method == "GET" && p == "collabo/open-status-individual-message" -> item(a, "openStatusMessage", id, "message", "url")
            method == "GET" && p == "point" -> if (data.bool("pointMaintenance")) error(503, 503000)
                else item(a, "point", id, "points", "cumulativeTotalPoints", "expiresAt", "agreement")
            method == "GET" && p == "global-announcements" -> announcements(globals, id)
            method == "GET" && p == "individual-announcements" -> announcements(individuals.getValue(id), id)
            method == "POST" && path.size == 3 && path[2] == "read" -> {
                val list = when (path[0]) {
                    "global-announcements" -> globals
                    "individual-announcements" -> individuals.getValue(id)
                    else -> emptyList()
                }
                if (list.none { it.str("id") == path[1] }) error(404, 404000)
                else { read.getValue(id) += path[1]; ok(obj()) }
            }
            else -> error(404, 404000)
        }
    }

    // Password and SMS-code login. The 401 codes are those UserTokenDataSourceRemoteImpl maps:
    // 401003 IP lock, 401004 wrong ID or password/code, 401006 Pleasy member, 401007 corporate
    // member (both without a licence for the app), 401012 cancelled account.
    private fun login(body: String, otp: Boolean): Reply {
        val b = parse(body)
        val user = (b?.get("username") as? JsonPrimitive)?.content
        val secret = (b?.get("password") as? JsonPrimitive)?.content
        if (user.isNullOrEmpty() || secret.isNullOrEmpty()) return error(400, 400001)
        val a = accounts[user] ?: return error(401, 401004)
        if (a.bool("locked")) return error(401, 401003)
        val right = if (otp) smsCodes[user] == secret else a.str("password") == secret
        if (!right) return error(401, 401004)
        when (a.str("status")) {
            "pleasy" -> return error(401, 401006)
            "corporation" -> return error(401, 401007)
            "cancelled" -> return error(401, 401012)
        }
        if (otp) smsCodes.remove(user)
        return issue(user)
    }

    private fun issue(id: String): Reply {
        val access = secret()
        val refresh = secret()
        val accessExp = Instant.now().plusSeconds(data.long("accessTokenSeconds"))
        val refreshExp = Instant.now().plusSeconds(data.long("refreshTokenSeconds"))
        accessTokens[access] = Token(id, accessExp, refresh)
        refreshTokens[refresh] = Token(id, refreshExp, access)
        return ok(obj("niftyId" to JsonPrimitive(id), "accessToken" to JsonPrimitive(access), "refreshToken" to JsonPrimitive(refresh),
            "accessTokenExpiredAt" to date(accessExp), "refreshTokenExpiredAt" to date(refreshExp)))
    }

    // A refresh token is used once: it is replaced by the new pair. The access token issued with it
    // stays valid until it expires, so requests already on their way do not fail.
    private fun refresh(auth: String?): Reply {
        if (auth == null || !auth.startsWith("Bearer ")) return error(400, 400001)
        val t = refreshTokens.remove(auth.removePrefix("Bearer "))?.takeIf { it.expiresAt.isAfter(Instant.now()) }
            ?: return error(401, 401001)
        return issue(t.accountId)
    }

    // Revoking either token of a pair revokes both. An unknown token is not an error (RFC 7009).
    private fun revoke(body: String): Reply {
        val token = (parse(body)?.get("token") as? JsonPrimitive)?.content
        if (token.isNullOrEmpty()) return error(400, 400001)
        accessTokens.remove(token)?.let { refreshTokens.remove(it.pair) }
        refreshTokens.remove(token)?.let { accessTokens.remove(it.pair) }
        return ok(obj())
    }

    // Codes the app tells apart (SmsSendDataSourceRemoteImpl): 400 with 400004 for an unknown ID,
    // another 400 for a bad body, 429 past smsPerHour requests for one ID, 403 for an IP-locked one.
    private fun sendSms(body: String): Reply {
        val user = (parse(body)?.get("username") as? JsonPrimitive)?.content
        if (user.isNullOrEmpty()) return error(400, 400001)
        val a = accounts[user] ?: return error(400, 400004)
        if (a.bool("locked")) return error(403, 403000)
        val sent = smsSent.getOrPut(user) { mutableListOf() }
        sent.removeAll { it.isBefore(Instant.now().minusSeconds(3600)) }
        if (sent.size >= data.long("smsPerHour")) return error(429, 429000)
        sent += Instant.now()
        smsCodes[user] = (random.nextInt(900000) + 100000).toString()
        log("SMS code for $user: ${smsCodes[user]}")
        return ok(obj())
    }

    private fun newSso(id: String): Reply {
        val sid = secret()
        val s = Sso(id, Instant.now().plusSeconds(data.long("ssoSessionSeconds")))
        ssoSessions[sid] = s
        return sso(sid, s)
    }

    private fun sso(sid: String, s: Sso) = ok(obj("item" to obj("id" to JsonPrimitive(sid), "expiredAt" to date(s.expiresAt))))

    private fun authorized(auth: String?, block: (String) -> Reply): Reply {
        val token = auth?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val t = accessTokens[token]?.takeIf { it.expiresAt.isAfter(Instant.now()) } ?: return error(401, 401001)
        return block(t.accountId)
    }

    // An item the account lacks (null or absent in the data) answers 404, which the app reads as "none".
    private fun item(a: JsonObject, key: String, id: String, vararg keys: String): Reply =
        a.optObj(key)?.let { ok(obj("item" to it.shape(*keys), "niftyId" to JsonPrimitive(id))) } ?: error(404, 404000)

    // Newest month first; billing?period=N answers the N newest, billing/latest the newest (or "no bill this month").
    private fun unread(count: JsonElement?): Reply =
        (count as? JsonPrimitive)?.intOrNull?.let { ok(obj("item" to obj("unread" to JsonPrimitive(it)))) } ?: error(404, 404000)

    private fun bills(a: JsonObject): List<JsonObject> =
        a.arr("bills").map { it.jsonObject.shape("year", "month", "amountsWithoutTaxYen", "taxYen", "exists") }
        .sortedByDescending { it.long("year") * 12 + it.long("month") }

    private fun noBill(): JsonObject = OffsetDateTime.now(JST).let {
        obj("year" to JsonPrimitive(it.year), "month" to JsonPrimitive(it.monthValue), "amountsWithoutTaxYen" to JsonPrimitive(0),
            "taxYen" to JsonPrimitive(0), "exists" to JsonPrimitive(false))
    }

    // Only the announcements inside their display window (startedAt to endedAt) are listed.
    private fun announcements(list: List<JsonObject>, id: String) =
        ok(obj("items" to JsonArray(list.filter { Instant.now() in it.instant("startedAt")..<it.instant("endedAt") }.map { JsonObject(it + ("isRead" to JsonPrimitive(it.str("id") in read.getValue(id)))) })))

    private fun JsonObject.announcementItem(): JsonObject {
        val item = shape("announcement", "announcementId", "startedAt", "endedAt", "id", "isVisibleHomeScreen")
        return JsonObject(item + ("announcement" to obj("announcement").shape("category", "id", "labelIds", "linkUrl", "message", "title")))
    }

    private fun JsonObject.instant(key: String) = OffsetDateTime.parse(str(key)).toInstant()

    private fun JsonObject.notices(key: String) = JsonArray(arr(key).map { it.jsonObject.shape("text", "url") })

    private fun secret(): String = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun parse(body: String): JsonObject? = try { Json.parseToJsonElement(body) as? JsonObject } catch (e: Exception) { null }

    private fun ok(body: JsonElement) = Reply(200, body)

    // As a real server's, the error carries a message beside its code, which the app does not read.
    private fun error(status: Int, code: Int) = Reply(status, obj("error" to obj("code" to JsonPrimitive(code), "message" to JsonPrimitive("error $code"))))

    private companion object {
        val JST: ZoneOffset = ZoneOffset.ofHours(9)

        fun date(t: Instant) = JsonPrimitive(t.truncatedTo(ChronoUnit.SECONDS).atOffset(JST).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        // Every "...At" string in the data must be an ISO offset date-time, as the app's models need.
        fun checkDates(e: JsonElement): Unit = when (e) {
            is JsonObject -> e.forEach { (k, v) ->
                if (k.endsWith("At") && v is JsonPrimitive && v.isString) OffsetDateTime.parse(v.content, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                checkDates(v)
            }
            is JsonArray -> e.forEach { checkDates(it) }
            else -> Unit
        }
        fun obj(vararg pairs: Pair<String, JsonElement>) = JsonObject(mapOf(*pairs))
        fun JsonObject.need(key: String): JsonElement = this[key] ?: throw IllegalArgumentException("stub data: no '$key' in $this")
        // Exactly the model's keys, so the app's strict Json decodes it; a missing one fails at load.
        fun JsonObject.shape(vararg keys: String) = JsonObject(keys.associateWith { need(it) })
        fun JsonObject.obj(key: String) = need(key).jsonObject
        fun JsonObject.optObj(key: String) = this[key] as? JsonObject
        fun JsonObject.arr(key: String): List<JsonElement> = (this[key] as? JsonArray) ?: emptyList()
        fun JsonObject.str(key: String) = need(key).jsonPrimitive.content
        fun JsonObject.long(key: String) = need(key).jsonPrimitive.longOrNull ?: throw IllegalArgumentException("stub data: '$key' is no number")
        fun JsonObject.bool(key: String) = (this[key] as? JsonPrimitive)?.booleanOrNull == true
    }
}

/** Starts the server alone: `[port] [data file]`; port 0 or none takes a free port. Prints the base URL. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 0
    val file = File(args.getOrNull(1) ?: "stubs/stub-data.json")
    val server = StubServer(file, port) { System.err.println(it) }.start()
    println(server.baseUrl)
    System.err.println("API ${server.baseUrl}api/  static ${server.baseUrl}static/  catalog ${server.baseUrl}catalog/  (Ctrl-C stops)")
}
