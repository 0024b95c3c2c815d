/*
 * Joins the home repositories to RemoteModule's data sources and to a UserTokenRepositoryImpl
 * backed by a Room database, all against a StubServer. The tests then check the Result and
 * LoadState each repository gives. Every test body runs through io, on Dispatchers.IO with a 20
 * second timeout, because the token store makes blocking DAO calls. The repositories share one
 * scope, and stop cancels and joins its job before closing the database and the server. The later
 * tests swap in HeldToken, a token repository that counts refreshes, to check the Empty state
 * without a token and the single refresh and retry on a rejected token.
 */
package app.repository

import android.app.Application
import app.error.TokenRefreshFailure
import app.model.LoadState
import app.model.Result
import app.model.UserToken
import app.navigation.AppStatusCheck
import app.remote.AnnouncementRemoteSource
import app.remote.AppStatusRemoteSource
import app.remote.BillingRemoteDataSource
import app.remote.LorveMexRemoteDataSource
import app.remote.MailCountRemoteDataSource
import app.remote.MailSafePackRemoteDataSource
import app.remote.OpenFollowUrlRemoteDataSource
import app.remote.OpenStatusIndividualMessageDataSourceRemoteImpl
import app.remote.PointDataSourceRemoteImpl
import app.remote.RemoteModule
import app.remote.SsoSessionDataSourceRemoteImpl
import app.remote.UserIdentityDataSourceRemoteImpl
import app.remote.UserTokenDataSourceRemoteImpl
import com.calralix.nifapp.android.data.local.NifAppDatabase
import com.calralix.nifapp.android.data.local.StorageModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.io.File
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicInteger

/**
 * The home repositories as the app joins them: RemoteModule's data sources, the real token
 * repository over Room, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; the repositories need only a Context.
@Config(application = Application::class)
class HomeRepositoriesTest {
    /**
     * Each test instance gets its own server, database and scope, started from the unchanged data
     * file.
     */
    private val server = StubServer(File("stubs/stub-data.json")).start()
    private val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    /**
     * StorageModule builds the database with the Robolectric application as its Context.
     */
    private val database: NifAppDatabase = StorageModule.database(RuntimeEnvironment.getApplication())
    private val tokenStore = StorageModule.tokenStore(database)
    /**
     * SupervisorJob keeps one failed child from cancelling the rest; IO runs the Room work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * getTokenState follows what tokenStore holds: the stale-token test saves through the store
     * and waits for the state to show it.
     */
    private val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), tokenStore, scope)

    @After
    fun stop() {
        // Waits for Room queries still running on IO, so none meets the closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        // Closed only after the scope's job has joined.
        database.close()
        server.stop()
    }

    /** Blocking DAO calls must stay off the main thread, where Robolectric runs the test. */
    private fun io(block: suspend CoroutineScope.() -> Unit) =
        runBlocking(Dispatchers.IO) { withTimeout(20_000, block) }

    /**
     * Checks that login succeeded, then waits until the token state shows this account before any
     * repository reads it.
     */
    private suspend fun login(id: String = "abc12345", pw: String = "Pass-1234") {
        assertEquals(Result.ok(), tokens.login(id, pw))
        tokens.getTokenState().first { it?.niftyId == id }
    }

    /**
     * Casts the current value to Exists; any other state throws ClassCastException.
     */
    private fun <T> StateFlow<LoadState<T>>.exists(): T = (value as LoadState.Exists<T>).value

    @Test
    fun appStatusCheckLoadsTheStatus() = io {
        // The start-up check loads the app status and raises no failure flag.
        val appStatus = AppStatusRepositoryImpl(AppStatusRemoteSource(remote.appStatusApi), scope)
        val failed = MutableStateFlow(false)
        // Calling the check loads the status into appStatus.stateFlow.
        AppStatusCheck(appStatus, failed)()
        assertFalse(appStatus.stateFlow.exists().maintenanceInfo.isMaintenance)
        assertFalse(failed.value)
    }

    @Test
    fun missingItemsGiveTheNoneState() = io {
        // The second account has none of the items loaded below.
        login("def23456", "Pass-5678")
        val point = PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), point.refetch())
        // Each missing item settles as Exists holding null after a successful load; billing
        // instead gives a latest entry whose exists is false.
        assertNull(point.getState().exists())
        val lorveMex = LorveMexRepositoryImpl(LorveMexRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), lorveMex.refetch())
        assertNull(lorveMex.getFlow().exists())
        val mailCount = MailCountRepositoryImpl(MailCountRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), mailCount.refetch())
        assertNull(mailCount.state.exists())
        val safePack = MailSafePackRepositoryImpl(MailSafePackRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), safePack.refetch())
        assertNull(safePack.getSafePackFlow().exists())
        val openStatus = OpenStatusIndividualMessageRepositoryImpl(OpenStatusIndividualMessageDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), openStatus.refetch())
        assertNull(openStatus.state.exists())
        val billing = BillingRepositoryImpl(BillingRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), billing.fetchLatest())
        assertFalse(billing.latestState.exists().exists)
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndRetried() = io {
        login()
        // Keeps the valid refresh token but stores an access token that the server rejects, then
        // waits until the state flow shows it.
        val stale = tokens.getTokenState().value!!.copy(accessToken = "revoked")
        tokenStore.saveToken(stale)
        tokens.getTokenState().first { it?.accessToken == "revoked" }

        val point = PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        // The first call is rejected, the repository refreshes, and the retry succeeds with the
        // real balance of 1200.
        assertEquals(Result.ok(), point.refetch())
        assertEquals(1200L, point.getState().exists()!!.points)
        val refreshed = tokens.getTokenState().value!!
        assertNotEquals("revoked", refreshed.accessToken)
        // The refresh also replaces the refresh token.
        assertNotEquals(stale.refreshToken, refreshed.refreshToken)
    }

    /** Stands for a token repository that holds [token] and whose every refresh succeeds. */
    private class HeldToken(token: UserToken?) : UserTokenRepository {
        /**
         * Atomic counter that the test reads between loads.
         */
        val refreshes = AtomicInteger()
        private val state = MutableStateFlow(token)
        /**
         * Members the tests never reach throw.
         */
        override suspend fun login(email: String, password: String) = error("not used")
        override suspend fun loginWithOtp(email: String, otp: String) = error("not used")
        /**
         * Succeeds without changing the held token, so a rejected token stays rejected after each
         * refresh.
         */
        override suspend fun refresh(): Result<Unit, TokenRefreshFailure> = Result.ok().also { refreshes.incrementAndGet() }
        override suspend fun logout() = error("not used")
        override fun getTokenState(): StateFlow<UserToken?> = state
    }

    /** Each repository's loads over [tokens], with the state that each one shows. */
    private fun loads(tokens: UserTokenRepository): List<Pair<suspend () -> Result<Unit, *>, StateFlow<LoadState<*>>>> {
        // Both announcement repositories share this one remote source.
        val announcements = AnnouncementRemoteSource(remote.announcementApi)
        val point = PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        val lorveMex = LorveMexRepositoryImpl(LorveMexRemoteDataSource(remote.niftyApi), tokens, scope)
        val mailCount = MailCountRepositoryImpl(MailCountRemoteDataSource(remote.niftyApi), tokens, scope)
        val safePack = MailSafePackRepositoryImpl(MailSafePackRemoteDataSource(remote.niftyApi), tokens, scope)
        val openStatus = OpenStatusIndividualMessageRepositoryImpl(OpenStatusIndividualMessageDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        val openFollow = OpenFollowUrlRepositoryImpl(OpenFollowUrlRemoteDataSource(remote.niftyApi), tokens, scope)
        val billing = BillingRepositoryImpl(BillingRemoteDataSource(remote.niftyApi), tokens, scope)
        val global = GlobalAnnouncementRepositoryImpl(announcements, tokens, scope)
        val individual = IndividualAnnouncementRepositoryImpl(announcements, tokens, scope)
        return listOf(
            suspend { point.refetch() } to point.getState(),
            suspend { lorveMex.refetch() } to lorveMex.getFlow(),
            suspend { mailCount.refetch() } to mailCount.state,
            suspend { mailCount.setRead("m-1") } to mailCount.state,
            suspend { safePack.refetch() } to safePack.getSafePackFlow(),
            suspend { openStatus.refetch() } to openStatus.state,
            suspend { openFollow.refetch() } to openFollow.getState(),
            suspend { billing.fetchPage(1) } to billing.listState,
            suspend { billing.fetchLatest() } to billing.latestState,
            suspend { global.refetch() } to global.state,
            suspend { individual.refetch() } to individual.state,
        )
    }

    @Test
    fun aFirstLoadWithoutATokenFailsBackToEmpty() = io {
        // With a null token, every load fails and its state falls back to Empty.
        for ((load, state) in loads(HeldToken(null))) {
            assertTrue(load() is Result.Failure)
            assertEquals(LoadState.Empty, state.value)
        }
    }

    @Test
    fun aTokenThatTheServerKeepsRejectingIsRefreshedAndRetriedOnce() = io {
        val now = OffsetDateTime.now()
        // Both tokens are ones the server rejects, and HeldToken's refresh keeps them as they are,
        // so every retry is rejected again.
        val rejected = HeldToken(UserToken("abc12345", "revoked", "revoked", now.plusHours(1), now.plusDays(1)))
        val identity = UserIdentityRepositoryImpl(UserIdentityDataSourceRemoteImpl(remote.authApi), StorageModule.userStorage(database), rejected, scope)
        val sso = SsoSessionRepositoryImpl(SsoSessionDataSourceRemoteImpl(remote.authApi), rejected, scope)
        // Adds the identity and SSO loads to the eleven from loads.
        val calls = loads(rejected).map { it.first } + suspend { identity.refetch() } + suspend { sso.getSsoSession(false, false) }
        for (load in calls) {
            // Records the count before each call, so each load is checked for its own refresh and
            // not a running total.
            val refreshes = rejected.refreshes.get()
            assertTrue(load() is Result.Failure)
            // Exactly one refresh per call: each load refreshes once, retries once, then gives up
            // with a Failure.
            assertEquals(refreshes + 1, rejected.refreshes.get())
        }
    }
}
