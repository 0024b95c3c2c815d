/*
 * Checks the user-token, device and SSO-session repositories working together against a
 * StubServer. The server runs on a temp copy of stubs/stub-data.json in which the SSO session
 * length is cut to 2 seconds. Each test instance builds its own server, RemoteModule, Room
 * database and token store, and all repositories share one IO scope. Test bodies run through io,
 * and most begin with login, so a token is both stored and observed before anything else runs.
 * stop must join that scope before it closes the database and the server.
 */
package app.repository

import android.app.Application
import app.error.TokenRefreshFailure
import app.error.UnknownFailure
import app.home.refetch.DeviceUsecaseImpl
import app.model.Result
import app.navigation.DeviceSetup
import app.model.SsoSession
import app.remote.DeviceRemoteDataSource
import app.remote.RemoteModule
import app.remote.SsoSessionDataSourceRemoteImpl
import app.remote.UserTokenDataSourceRemoteImpl
import com.calralix.nifapp.android.data.local.StorageModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The token, device and SSO repositories as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; the repositories need only a Context.
@Config(application = Application::class)
class RepositoryTest {
    // SSO sessions live 2 s here, so a test can wait for one to expire.
    private val data = File.createTempFile("stub-data", ".json").apply {
        // The regex allows any spacing before the digits, so only the number changes. If the key
        // is missing, replace leaves the text as it is and sessions keep the file's length.
        writeText(File("stubs/stub-data.json").readText().replace(Regex("\"ssoSessionSeconds\": *\\d+"), "\"ssoSessionSeconds\": 2"))
    }
    /**
     * start() runs in a field initializer, so every test gets a fresh server over its own copy of
     * the data.
     */
    private val server = StubServer(data).start()
    /**
     * All three base URLs point at the same server and differ only by path prefix.
     */
    private val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    private val database = StorageModule.database(RuntimeEnvironment.getApplication())
    private val tokenStore = StorageModule.tokenStore(database)
    /**
     * With a SupervisorJob, one failed child does not cancel the others. This is the scope that
     * every repository built here shares and that stop joins.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), tokenStore, scope)

    @After
    fun stop() {
        // Waits for Room queries still running on IO, so none meets the closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
        server.stop()
        // The server was given this file, so the file is removed only after the server has
        // stopped.
        data.delete()
    }

    /** Blocking storage calls must stay off the main thread, where Robolectric runs the test. */
    private fun io(block: suspend CoroutineScope.() -> Unit) =
        runBlocking(Dispatchers.IO) { withTimeout(20_000, block) }

    /**
     * Unwraps a Success, or fails the test with an AssertionError that carries the Failure's
     * error. A failed call then shows its cause instead of a cast error.
     */
    private fun <V> Result<V, *>.value(): V = when (this) {
        is Result.Success -> value
        is Result.Failure -> throw AssertionError("failed: $error")
    }

    /**
     * A successful login result does not prove the token flow has emitted yet. Waiting for the
     * first non-null state lets later reads of getTokenState().value use !! safely.
     */
    private suspend fun login() {
        tokens.login("abc12345", "Pass-1234").value()
        tokens.getTokenState().first { it != null }
    }

    @Test
    fun tokenRefreshIsStoredAndObservedAndLogoutClearsIt() = io {
        login()
        val old = tokens.getTokenState().value!!

        tokens.refresh().value()
        // Waits for the flow to move past old, because the refreshed token may reach the flow
        // after refresh returns.
        val new = tokens.getTokenState().first { it != old }!!
        assertNotEquals(old.accessToken, new.accessToken)
        // The observed token must equal the store's copy, so the refresh was persisted and not
        // only held in memory.
        assertEquals(new, tokenStore.getToken())

        tokens.logout().value()
        // The wait is the real check here: first returns only once the flow emits null, within
        // io's 20 s timeout.
        assertNull(tokens.getTokenState().first { it == null })
        assertNull(tokenStore.getToken())
        // After logout the store holds no token, so refresh must fail with LogoutFailure. The cast
        // throws if refresh succeeded instead.
        assertTrue((tokens.refresh() as Result.Failure).error is TokenRefreshFailure.LogoutFailure)
    }

    @Test
    fun deviceIsRegisteredWithThePushTokenAfterAnAccessTokenRefresh() = io {
        login()
        // The stored access token is rejected by the server, so registration refreshes it first.
        tokenStore.saveToken(tokens.getTokenState().value!!.copy(accessToken = "revoked"))
        // Waits until the repository's flow shows the revoked token, so registration reads that
        // token and not the one from login.
        tokens.getTokenState().first { it?.accessToken == "revoked" }
        // Firebase's push server cannot be reached: this token source stands for FcmRepositoryImpl.
        val fcm = object : FcmRepository {
            // Topic calls succeed, and the push token is fixed, so the server-side check can
            // expect "push-token-1".
            override suspend fun subscribeTopic(): Result<Unit, UnknownFailure> = Result.ok()
            override suspend fun unsubscribeTopic(): Result<Unit, UnknownFailure> = Result.ok()
            override suspend fun getPushToken(): Result<String, UnknownFailure> = Result.ok("push-token-1")
        }
        // The registrar shares tokens and scope, so its refresh writes to the same store that the
        // test reads afterwards.
        val registrar: DeviceRepository = DeviceRepositoryImpl(DeviceRemoteDataSource(remote.authApi), tokens, scope)
        // The trailing () invokes the built DeviceSetup. The assertions right after it rely on
        // registration having finished by the time it returns.
        DeviceSetup(DeviceUsecaseImpl(DeviceInfoProviderImpl(RuntimeEnvironment.getApplication()), fcm, registrar))()
        // The server keeps the registered push token per user ID.
        assertEquals("push-token-1", server.pushToken("abc12345"))
        // The stored access token has changed from "revoked", which shows a refresh came before
        // registration.
        assertNotEquals("revoked", tokenStore.getToken()!!.accessToken)
    }

    @Test
    fun ssoSessionIsReusedUntilItExpiresThenRecreated() = io {
        login()
        // The SSO repository gets its tokens from the logged-in token repository.
        val sso: SsoSessionRepository = SsoSessionRepositoryImpl(SsoSessionDataSourceRemoteImpl(remote.authApi), tokens, scope)
        // Every call here passes false for both flags.
        val first: SsoSession = sso.getSsoSession(false, false).value()
        // A second call within the 2 s lifetime returns an equal session, so the session was
        // reused.
        assertEquals(first, sso.getSsoSession(false, false).value())

        // Sleeps until one second past expiresAt. For example, if expiresAt is 2 000 ms away, the
        // sleep is 3 000 ms.
        Thread.sleep(first.expiresAt.toInstant().toEpochMilli() - System.currentTimeMillis() + 1_000)
        // Once the session has expired, the next call must produce a session with a new ID.
        assertNotEquals(first.id, sso.getSsoSession(false, false).value().id)
    }
}
