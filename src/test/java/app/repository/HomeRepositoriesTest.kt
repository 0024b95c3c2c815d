package app.repository

import android.app.Application
import app.model2.LoadState
import app.model2.MailCount
import app.model2.Result
import app.navigation.AppStatusCheck
import app.remote.AnnouncementRemoteSource
import app.remote.AppEmergencyNotificationRemoteSource
import app.remote.AppStatusRemoteSource
import app.remote.BannerRemoteDataSource
import app.remote.BillingRemoteDataSource
import app.remote.EmergencyNotificationRemoteDataSource
import app.remote.LorveMexRemoteDataSource
import app.remote.MailCountRemoteDataSource
import app.remote.MailSafePackRemoteDataSource
import app.remote.OpenFollowUrlRemoteDataSource
import app.remote.OpenStatusIndividualMessageDataSourceRemoteImpl
import app.remote.PointDataSourceRemoteImpl
import app.remote.RemoteModule
import app.remote.UserTokenDataSourceRemoteImpl
import com.calralix.nifapp.android.data.local.NifAppDatabase
import com.calralix.nifapp.android.data.local.StorageModule
import kotlinx.coroutines.CoroutineScope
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

/**
 * The home repositories as the app joins them: RemoteModule's data sources, the real token
 * repository over Room, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; the repositories need only a Context.
@Config(application = Application::class)
class HomeRepositoriesTest {
    private val server = StubServer(File("stubs/stub-data.json")).start()
    private val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    private val database: NifAppDatabase = StorageModule.database(RuntimeEnvironment.getApplication())
    private val tokenStore = StorageModule.tokenStore(database)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), tokenStore, scope)

    @After
    fun stop() {
        scope.cancel()
        database.close()
        server.stop()
    }

    /** Blocking DAO calls must stay off the main thread, where Robolectric runs the test. */
    private fun io(block: suspend CoroutineScope.() -> Unit) =
        runBlocking(Dispatchers.IO) { withTimeout(20_000, block) }

    private suspend fun login(id: String = "abc12345", pw: String = "Pass-1234") {
        assertEquals(Result.ok(), tokens.login(id, pw))
        tokens.getTokenState().first { it?.niftyId == id }
    }

    private fun <T> StateFlow<LoadState<T>>.exists(): T = (value as LoadState.Exists<T>).value

    @Test
    fun refetchFillsEveryHomeState() = io {
        login()
        val billing = BillingRepositoryImpl(BillingRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), billing.fetchLatest())
        assertEquals(3, billing.pageListState.exists().month)
        assertEquals(Result.ok(), billing.fetchPage(2))
        assertEquals(listOf(3, 2), billing.pageState.exists().map { it.month })

        val point = PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), point.refetch())
        assertEquals(1200L, point.getState().exists()!!.points)

        val lorveMex = LorveMexRepositoryImpl(LorveMexRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), lorveMex.refetch())
        assertEquals("LorveMex 10GB", lorveMex.getFlow().exists()!!.planName)

        val mailCount = MailCountRepositoryImpl(MailCountRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), mailCount.setRead("taro@mail.provider.example"))
        assertEquals(MailCount(true), mailCount.state.exists())

        val safePack = MailSafePackRepositoryImpl(MailSafePackRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), safePack.refetch())
        assertEquals("subscribed", safePack.getSafePackFlow().exists()!!.mailAddress)

        val followUrl = OpenFollowUrlRepositoryImpl(OpenFollowUrlRemoteDataSource(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), followUrl.refetch())
        assertEquals("https://www.provider.example/follow/start", followUrl.getState().exists()!!.url)

        val openStatus = OpenStatusIndividualMessageRepositoryImpl(OpenStatusIndividualMessageDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), openStatus.refetch())
        assertEquals("Your collabo service is open", openStatus.state.exists()!!.message)

        val banner = BannerRepositoryImpl(BannerRemoteDataSource(remote.catalogApi), scope)
        assertEquals(Result.ok(), banner.refetch())
        assertTrue(banner.state.exists().standardBanner.linkUrl!!.startsWith("https://"))

        val niftop = NiftopEmergencyNotificationRepositoryImpl(EmergencyNotificationRemoteDataSource(remote.catalogApi), scope)
        assertEquals(Result.ok(), niftop.refetch())
        assertTrue(niftop.getState().exists().isNotEmpty())
        val appEmergency = AppEmergencyNotificationRepositoryImpl(AppEmergencyNotificationRemoteSource(remote.appStatusApi), scope)
        assertEquals(Result.ok(), appEmergency.fetch())
        assertTrue(appEmergency.getStateFlow().exists().isNotEmpty())

        // The start-up check loads the app status and raises no failure flag.
        val appStatus = AppStatusRepositoryImpl(AppStatusRemoteSource(remote.appStatusApi), scope)
        val failed = MutableStateFlow(false)
        AppStatusCheck(appStatus, failed)()
        assertFalse(appStatus.stateFlow.exists().maintenanceInfo.isMaintenance)
        assertFalse(failed.value)
    }

    @Test
    fun missingItemsGiveTheNoneState() = io {
        login("def23456", "Pass-5678")
        val point = PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), point.refetch())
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
        assertFalse(billing.pageListState.exists().exists)
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndRetried() = io {
        login()
        val stale = tokens.getTokenState().value!!.copy(accessToken = "revoked")
        tokenStore.saveToken(stale)
        tokens.getTokenState().first { it?.accessToken == "revoked" }

        val point = PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope)
        assertEquals(Result.ok(), point.refetch())
        assertEquals(1200L, point.getState().exists()!!.points)
        val refreshed = tokens.getTokenState().value!!
        assertNotEquals("revoked", refreshed.accessToken)
        assertNotEquals(stale.refreshToken, refreshed.refreshToken)
    }

    @Test
    fun setReadUpdatesTheAnnouncementStates() = io {
        login()
        val source = AnnouncementRemoteSource(remote.announcementApi)
        val global: GlobalAnnouncementRepository = GlobalAnnouncementRepositoryImpl(source, tokens, scope)
        val individual: IndividualAnnouncementRepository = IndividualAnnouncementRepositoryImpl(source, tokens, scope)
        assertEquals(Result.ok(), global.refetch())
        assertEquals(Result.ok(), individual.refetch())
        assertEquals(mapOf("g-1" to false, "g-2" to true), (global.state.value as LoadState.Exists).value.associate { it.id to it.isRead })
        assertFalse((individual.state.value as LoadState.Exists).value.single().isRead)

        assertEquals(Result.ok(), global.setRead("g-1"))
        assertEquals(Result.ok(), individual.setRead("i-100"))
        assertTrue((global.state.value as LoadState.Exists).value.all { it.isRead })
        assertTrue((individual.state.value as LoadState.Exists).value.single().isRead)
        assertTrue(server.isRead("abc12345", "i-100"))
    }
}
