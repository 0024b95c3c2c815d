package app.webmail

import android.app.Application
import android.app.DownloadManager
import android.os.Environment
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.analytics.LoginDelegates
import app.analytics.RecordingTracker
import app.analytics.onMain
import app.model2.Result
import app.remote.RemoteModule
import app.remote.SsoSessionDataSourceRemoteImpl
import app.remote.UserTokenDataSourceRemoteImpl
import app.repository.DeviceInfoProviderImpl
import app.repository.SsoSessionRepositoryImpl
import app.repository.UserTokenRepositoryImpl
import com.calralix.nifapp.android.data.local.StorageModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The web mail view model: the SSO session before the page, and downloads through DownloadManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebMailJobsTest {
    private val server = StubServer(File("stubs/stub-data.json")).start()
    private val context = RuntimeEnvironment.getApplication()
    private val database = StorageModule.database(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val remote = RemoteModule(server.baseUrl + "api/", server.baseUrl + "static/", server.baseUrl + "catalog/")
    private val tokens = runBlocking(Dispatchers.IO) {
        UserTokenRepositoryImpl(UserTokenDataSourceRemoteImpl(remote.authApi), StorageModule.tokenStore(database), scope)
    }
    private val viewModel = WebMailWebViewViewModel(
        SsoSessionRepositoryImpl(SsoSessionDataSourceRemoteImpl(remote.authApi), tokens, scope),
        LoginDelegates(RecordingTracker(), DeviceInfoProviderImpl(context)),
        context,
    )

    @After
    fun stop() {
        scope.cancel()
        database.close()
        server.stop()
    }

    @Test
    fun refreshOpensTheSessionAndAsksForOneReload() {
        assertEquals(Result.ok(), runBlocking(Dispatchers.IO) { tokens.login("abc12345", "Pass-1234") })
        viewModel.refresh()
        val state = onMain { viewModel.viewState.value.takeIf { it.isSsoSessionExists && !it.isSsoSessionLoading } }
        assertTrue(state.isReloadNeeded)
        viewModel.onReload()
        onMain { viewModel.viewState.value.takeIf { !it.isReloadNeeded } }
        assertFalse(viewModel.viewState.value.isMaintenance)
    }

    @Test
    fun downloadIsRequestedWithTheCookieUnderTheAttachedNameOrTheUrlsName() {
        CookieManager.getInstance().setCookie("https://webmail.example/", "sid=abc")
        val launcher = object : ActivityResultLauncher<String>() {
            override val contract = ActivityResultContracts.RequestPermission()
            override fun launch(input: String, options: ActivityOptionsCompat?) = error("no permission is asked from Android 10 on")
            override fun unregister() {}
        }
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        viewModel.onDownloadFile("https://webmail.example/mailer/download?attach=%E8%AB%8B%E6%B1%82.pdf", launcher)
        val attached = shadowOf(onMain { downloads.takeIf { it.requestCount == 1 } }.getRequest(0))
        assertEquals("請求.pdf", attached.title)
        assertEquals("sid=abc", attached.requestHeaders.single { it.first == "cookie" }.second)
        assertTrue(attached.destination.toString().endsWith("${Environment.DIRECTORY_DOWNLOADS}/請求.pdf"))

        viewModel.onDownloadFile("https://webmail.example/files/report.pdf", launcher)
        assertEquals("report.pdf", shadowOf(onMain { downloads.takeIf { it.requestCount == 2 } }.getRequest(1)).title)
    }
}
