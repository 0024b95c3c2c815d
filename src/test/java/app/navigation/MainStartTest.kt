/*
 * Builds MainViewModel from a TabsFixture over an edited copy of the stub data, with a
 * DataStore-backed tutorial repository, a device use case, an app status repository and an
 * FcmRepository object that counts subscriptions. One test moves through the tutorial, login and
 * main states by changing repositories and polling viewState, then calls the start-up hooks in
 * order. The others edit the data file so the app status shows maintenance and a high required
 * version, or has an update URL the app cannot read.
 */
package app.navigation

import android.app.Application
import app.TabsFixture
import app.config.AppRemoteConfigService
import app.error.UnknownFailure
import app.home.refetch.DeviceUsecaseImpl
import app.model.LoadState
import app.model.Result
import app.model.TutorialState
import app.remote.AppStatusRemoteSource
import app.remote.DeviceRemoteDataSource
import app.repository.AppStatusRepositoryImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.FcmRepository
import app.repository.TutorialStateRepositoryImpl
import app.repository.DeviceRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start-up work and start state of MainViewModel, joined as the app joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainStartTest {
    private lateinit var fixture: TabsFixture
    /**
     * A temporary file per test instance, rewritten in start() and deleted in stop().
     */
    private val data = File.createTempFile("stub-data", ".json")

    /** Login topics subscribed; Firebase's push server cannot be reached, so this stands for FcmRepositoryImpl. */
    private var topics = 0
    /**
     * All three calls succeed. Only subscribeTopic has a side effect, and getPushToken's value is
     * what the server later records for the account.
     */
    private val fcm = object : FcmRepository {
        override suspend fun subscribeTopic(): Result<Unit, UnknownFailure> = Result.ok().also { topics++ }
        override suspend fun unsubscribeTopic(): Result<Unit, UnknownFailure> = Result.ok()
        override suspend fun getPushToken(): Result<String, UnknownFailure> = Result.ok("push-token-1")
    }

    @After
    fun stop() {
        fixture.close()
        data.delete()
    }

    /**
     * edit transforms the stub data text before the fixture starts on it, and the default leaves
     * it unchanged. The tutorial repository is returned too so a test can complete the tutorial.
     */
    private fun start(edit: (String) -> String = { it }): Pair<MainViewModel, TutorialStateRepositoryImpl> {
        data.writeText(edit(File("stubs/stub-data.json").readText()))
        val f = TabsFixture(data).also { fixture = it }
        val dataStore = StorageModule.dataStore(f.context)
        // Built inside the fixture's io block, on its IO context.
        val tutorial = f.io { TutorialStateRepositoryImpl(StorageModule.tutorialStateDataSource(dataStore), dataStore, f.scope) }
        val device = DeviceUsecaseImpl(DeviceInfoProviderImpl(f.context), fcm, DeviceRepositoryImpl(DeviceRemoteDataSource(f.remote.authApi), f.tokens, f.scope))
        val appStatus = AppStatusRepositoryImpl(AppStatusRemoteSource(f.remote.appStatusApi), f.scope)
        return MainViewModel(f.tokens, tutorial, appStatus, fcm, device, TokenRefetchUseCase(f.tokens), AppRemoteConfigService()) to tutorial
    }

    @Test
    fun freshInstallStartsOnTheTutorialThenLoginThenMainWithTheStartUpWork() {
        val (model, tutorial) = start()
        val state = model.viewState
        // Waits for the app status first, so the start flags read after it are settled.
        fixture.until { state.value.appStatus is LoadState.Exists }
        // Tutorial not completed: the tutorial route, whatever the login.
        assertFalse(state.value.isCompletedTutorial)
        assertFalse(state.value.isLoggedIn)
        assertFalse(state.value.isMaintenance)
        // Saving a completed TutorialState flips isCompletedTutorial through the repository's
        // flow.
        fixture.io { tutorial.setTutorialState(TutorialState(true)) }
        fixture.until { state.value.isCompletedTutorial }
        // Completed and logged out: the login graph.
        assertFalse(state.value.isLoggedIn)
        fixture.login("abc12345", "Pass-1234")
        fixture.until { state.value.isLoggedIn }
        // Logged in: the main graph; the login topic is subscribed, the device registered, the token refreshed.
        fixture.io { model.onLoggedIn() }
        // onLoggedIn subscribed exactly once.
        assertEquals(1, topics)
        fixture.io { model.onFirstLaunch() }
        // onFirstLaunch registered the FCM push token with the server for this account.
        assertEquals("push-token-1", fixture.server.pushToken("abc12345"))
        val before = fixture.tokens.getTokenState().value!!.accessToken
        // Called outside io, the refresh shows up later, so the test polls for a new access token.
        model.afterFirstLaunch()
        fixture.until { fixture.tokens.getTokenState().value!!.accessToken != before }
        assertNotEquals(before, fixture.tokens.getTokenState().value!!.accessToken)
    }

    @Test
    fun serverMaintenanceAndRequiredVersionReachTheViewState() {
        val (model, _) = start {
            // The regexes allow any spaces after the colon, so the edit holds however the JSON is
            // spaced.
            it.replace(Regex("\"maintenance\": *false"), "\"maintenance\": true")
                .replace(Regex("\"requiredVersion\": *1"), "\"requiredVersion\": 30000")
        }
        fixture.until { model.viewState.value.appStatus is LoadState.Exists }
        val status = (model.viewState.value.appStatus as LoadState.Exists).value
        assertTrue(status.maintenanceInfo.isMaintenance)
        // The edited required version comes through, checked against 21001.
        assertTrue(status.versionInfo.requiredVersion > 21001)
        // Server maintenance reaches appStatus, but isMaintenance stays false. The next test sets
        // that flag through an unreadable status instead.
        assertFalse(model.viewState.value.isMaintenance)
    }

    @Test
    fun anAppStatusTheAppCannotReadRaisesTheMaintenanceFlag() {
        // Replaces the update URL with text that is not a URL, so the app status cannot be read.
        val (model, _) = start { it.replace(Regex("\"updateUrl\": *\"[^\"]*\""), "\"updateUrl\": \"not a url\"") }
        fixture.until { model.viewState.value.isMaintenance }
        // appStatus stays Empty while isMaintenance turns true.
        assertEquals(LoadState.Empty, model.viewState.value.appStatus)
    }
}
