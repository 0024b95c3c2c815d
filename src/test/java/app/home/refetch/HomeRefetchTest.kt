/*
 * Builds GetHomeDataUsecaseImpl from real repositories over a StubServer, a Room database and a
 * DataStore, all sharing one IO scope. Each test logs in, then calls refetchHomeData or the
 * announcement use cases and reads the repositories' state flows directly. One test rewrites the
 * server's data file to force point maintenance, then saves an unknown refresh token to check how
 * failures are ranked and that logout follows. Teardown cancels and joins the scope before closing
 * the database and the server, so no coroutine outlives either.
 */
package app.home.refetch

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.error.UserIdentityFailure
import app.error.AnnouncementError
import app.model.AnnouncementType
import app.model.LoadState
import app.model.Result
import app.remote.AnnouncementRemoteSource
import app.remote.AppEmergencyNotificationRemoteSource
import app.remote.BannerRemoteDataSource
import app.remote.BillingRemoteDataSource
import app.remote.EmergencyNotificationRemoteDataSource
import app.remote.FeatureRemoteDataSource
import app.remote.LorveMexRemoteDataSource
import app.remote.MailCountRemoteDataSource
import app.remote.MailSafePackRemoteDataSource
import app.remote.OpenFollowUrlRemoteDataSource
import app.remote.OpenStatusIndividualMessageDataSourceRemoteImpl
import app.remote.PointDataSourceRemoteImpl
import app.remote.RemoteModule
import app.remote.UserIdentityDataSourceRemoteImpl
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.FeatureRepositoryImpl
import app.repository.AppEmergencyNotificationRepositoryImpl
import app.repository.BannerRepositoryImpl
import app.repository.BillingRepositoryImpl
import app.repository.GlobalAnnouncementRepositoryImpl
import app.repository.IndividualAnnouncementRepositoryImpl
import app.repository.LorveMexRepositoryImpl
import app.repository.MailCountRepositoryImpl
import app.repository.MailSafePackRepositoryImpl
import app.repository.NiftopEmergencyNotificationRepositoryImpl
import app.repository.OnboardingStateRepositoryImpl
import app.repository.OpenFollowUrlRepositoryImpl
import app.repository.OpenStatusIndividualMessageRepositoryImpl
import app.repository.PointRepositoryImpl
import app.repository.UpdateTimeRepositoryImpl
import app.repository.UserIdentityRepositoryImpl
import app.repository.UserTokenRepositoryImpl
import com.calralix.nifapp.android.data.local.NifAppDatabase
import com.calralix.nifapp.android.data.local.StorageModule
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.io.File

/** The home refetch and the announcement use case, over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRefetchTest {
    /**
     * It is a var so a test can point it at an edited copy before home() starts the server on it.
     */
    private var data = File("stubs/stub-data.json")
    /**
     * Assigned in home(), which every test calls before anything that needs the server.
     */
    private lateinit var server: StubServer
    private val context = RuntimeEnvironment.getApplication()
    /**
     * homeData builds its own token store over this same database. The test's writes through
     * tokenStore reach the repository by way of the shared database, as the revoked-token check
     * waits for.
     */
    private val database = StorageModule.database(context)
    private val tokenStore = StorageModule.tokenStore(database)
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and IO suits the blocking
     * database and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        // Waits for Room queries still running on IO, so none meets the closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
        server.stop()
    }

    /**
     * Each test body runs on IO with a 30-second cap, so a flow that never emits fails the test
     * with a timeout instead of hanging it.
     */
    private fun io(block: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO) { withTimeout(30_000, block) }

    /**
     * Starts the server on whatever file data points to at call time, so edits to data must come
     * first.
     */
    private fun home(): GetHomeDataUsecaseImpl {
        server = StubServer(data).start()
        return homeData(server, database, StorageModule.dataStore(context), scope)
    }

    private suspend fun GetHomeDataUsecaseImpl.login() {
        // A successful login equals Result.ok() with no value.
        assertEquals(Result.ok(), userTokenRepository.login("abc12345", "Pass-1234"))
    }

    /**
     * The cast throws when the state is not Exists, which turns an unloaded state into a test
     * failure.
     */
    private fun <T> LoadState<T>.value(): T = (this as LoadState.Exists<T>).value

    @Test
    fun refetchRefreshesTheTokenThenFillsTheHomeData() = io {
        val home = home()
        home.login()
        // The token is captured before the refetch so the refresh can be checked afterwards.
        val before = home.userTokenRepository.getTokenState().value!!
        assertEquals(Result.ok(), home.refetchHomeData(scope))

        // A different access token after the refetch shows that it refreshed the token before
        // fetching.
        assertTrue(before.accessToken != home.userTokenRepository.getTokenState().value!!.accessToken)
        assertEquals(3, home.billingRepository.latestState.value.value().month)
        assertEquals(1200L, home.pointRepository.getState().value.value()!!.points)
        assertEquals("LorveMex 10GB", home.lorveMexRepository.getFlow().value.value()!!.planName)
        // Two global announcements come from the stub data.
        assertEquals(2, home.globalAnnouncementRepository.state.value.value().size)
        assertTrue(home.featureRepository.featureState.value!!.isNotEmpty())
        assertEquals("abc12345", home.userIdentityRepository.stateFlow.value!!.niftyId)
        assertTrue(home.updateTimeRepository.state.value is LoadState.Exists)
        // The banner follows the point agreement: agreed, so the standard banner.
        val banner = home.observeHomeData(scope).first { it is LoadState.Exists }.value()
        assertEquals(home.bannerRepository.state.value.value().standardBanner, banner)
    }

    @Test
    fun refetchErrorsAreRanked() = io {
        // Edits a temporary copy of the stub data to turn point maintenance on. data is reassigned
        // before home() so the server reads the copy.
        data = File.createTempFile("stub-data", ".json").apply {
            writeText(File("stubs/stub-data.json").readText().replace("\"pointMaintenance\": false", "\"pointMaintenance\": true"))
        }
        val home = home()
        home.login()
        // Point in maintenance outranks every other failure.
        assertTrue(home.refetchHomeData(scope).let { it is Result.Failure && it.error is UserIdentityFailure.MaintenanceFailure })

        // A refresh token the server no longer knows logs out before any fetch.
        tokenStore.saveToken(home.userTokenRepository.getTokenState().value!!.copy(refreshToken = "revoked"))
        // Waits until the repository's token flow shows the saved token, so the next refetch uses
        // the revoked one.
        home.userTokenRepository.getTokenState().first { it?.refreshToken == "revoked" }
        assertTrue(home.refetchHomeData(scope).let { it is Result.Failure && it.error is UserIdentityFailure.AccessTokenFailure })
        // The logout clears the token state to null.
        assertEquals(null, home.userTokenRepository.getTokenState().value)
    }

    @Test
    fun announcementsAreCombinedCountedAndSetRead() = io {
        val home = home()
        home.login()
        // Both use cases work over the same two repositories, so a set-read through one shows in
        // the other's count.
        val usecase = GetAnnouncementUsecaseImpl(home.globalAnnouncementRepository, home.individualAnnouncementRepository)
        val unread = GetAnnouncementCountUsecaseImpl(home.globalAnnouncementRepository, home.individualAnnouncementRepository)
            .getAnnouncementCountFlow(scope)
        assertEquals(Result.ok(), usecase.refetch())
        // Invoking AnnouncementsFlow with the two current states yields their combined state.
        val all = AnnouncementsFlow(home.globalAnnouncementRepository.state.value, home.individualAnnouncementRepository.state.value)()
        // The ids are compared sorted, because the merge order is checked on its own by startedAt
        // on the next line.
        assertEquals(listOf("g-1", "g-2", "i-100").sorted(), all.value().map { it.id }.sorted())
        // The merged list is ordered newest first by startedAt.
        assertEquals(all.value().sortedByDescending { it.startedAt }, all.value())
        // Two of the three announcements start unread.
        assertEquals(2, unread.first { it is LoadState.Exists }.value().unread)

        assertEquals(Result.ok(), usecase.setRead(AnnouncementType.INDIVIDUAL, "i-100"))
        // Waits specifically for an unread count of 1, since the earlier value of 2 may still be
        // the latest emission.
        assertEquals(1, unread.first { it is LoadState.Exists && it.value.unread == 1 }.value().unread)
        assertTrue(server.isRead("abc12345", "i-100"))

        // Marking an id in both lists fails with the server's answer for the unknown one.
        assertTrue(usecase.setRead(AnnouncementType.BOTH, "g-1").let { it is Result.Failure && it.error is AnnouncementError.ApiError })
    }
}

/** The home data use case over the app's repositories, against the stand-in server. */
internal fun homeData(server: StubServer, database: NifAppDatabase, dataStore: DataStore<Preferences>, scope: CoroutineScope): GetHomeDataUsecaseImpl {
    val tokenStore = StorageModule.tokenStore(database)
    // The API, static and catalog base URLs are all paths under the server's root.
    val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    // A single token repository is passed to every repository below that needs tokens, so a
    // refresh or logout by one is seen by all.
    val tokens = UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), tokenStore, scope)
    // One announcement source serves both the global and the individual repository.
    val announcements = AnnouncementRemoteSource(remote.announcementApi)
    // The arguments are positional and must follow the constructor's order. The banner, feature,
    // emergency and update-time repositories take no token repository.
    return GetHomeDataUsecaseImpl(
        tokens,
        BillingRepositoryImpl(BillingRemoteDataSource(remote.niftyApi), tokens, scope),
        PointRepositoryImpl(PointDataSourceRemoteImpl(remote.niftyApi), tokens, scope),
        LorveMexRepositoryImpl(LorveMexRemoteDataSource(remote.niftyApi), tokens, scope),
        MailCountRepositoryImpl(MailCountRemoteDataSource(remote.niftyApi), tokens, scope),
        GlobalAnnouncementRepositoryImpl(announcements, tokens, scope),
        IndividualAnnouncementRepositoryImpl(announcements, tokens, scope),
        BannerRepositoryImpl(BannerRemoteDataSource(remote.catalogApi), scope),
        FeatureRepositoryImpl(FeatureRemoteDataSource(remote.catalogApi)),
        NiftopEmergencyNotificationRepositoryImpl(EmergencyNotificationRemoteDataSource(remote.catalogApi), scope),
        AppEmergencyNotificationRepositoryImpl(AppEmergencyNotificationRemoteSource(remote.appStatusApi), scope),
        UpdateTimeRepositoryImpl(),
        MailSafePackRepositoryImpl(MailSafePackRemoteDataSource(remote.niftyApi), tokens, scope),
        UserIdentityRepositoryImpl(UserIdentityDataSourceRemoteImpl(remote.authApi), StorageModule.userStorage(database), tokens, scope),
        OpenFollowUrlRepositoryImpl(OpenFollowUrlRemoteDataSource(remote.niftyApi), tokens, scope),
        OpenStatusIndividualMessageRepositoryImpl(OpenStatusIndividualMessageDataSourceRemoteImpl(remote.niftyApi), tokens, scope),
        OnboardingStateRepositoryImpl(StorageModule.onboardingDataSource(dataStore), scope),
    )
}
