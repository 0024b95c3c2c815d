/*
 * Tests WebMailWebViewViewModel over a StubApp that supplies the remote API, tokens, scope,
 * analytics and context. The SSO repository is wrapped in RefetchSsoRepository and WebCookieStore.
 * The first test logs in, refreshes and waits for a session, then checks that exactly one reload
 * is asked for, that onReload clears it, and that no maintenance state is set. The second test
 * sets a cookie in CookieManager and calls onDownloadFile twice. It reads the enqueued
 * DownloadManager requests through Robolectric's shadow to check each title, cookie header and
 * destination.
 */
package app.webmail

import android.app.Application
import android.app.DownloadManager
import android.os.Environment
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.analytics.StubApp
import app.analytics.onMain
import app.home.refetch.RefetchSsoRepository
import app.remote.SsoSessionDataSourceRemoteImpl
import app.repository.SsoSessionRepositoryImpl
import app.repository.WebCookieStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web mail view model: the SSO session before the page, and downloads through DownloadManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebMailJobsTest {
    /**
     * A StubApp is built per test instance; stop releases it after each test.
     */
    private val app = StubApp()
    private val viewModel = WebMailWebViewViewModel(
        RefetchSsoRepository(SsoSessionRepositoryImpl(SsoSessionDataSourceRemoteImpl(app.remote.authApi), app.tokens, app.scope), WebCookieStore()),
        app.analytics,
        app.context,
    )

    @After
    fun stop() = app.stop()

    @Test
    fun refreshOpensTheSessionAndAsksForOneReload() {
        app.login()
        viewModel.refresh()
        // The state is taken only once a session exists and loading has ended, and isReloadNeeded
        // is checked on that snapshot.
        val state = onMain { viewModel.viewState.value.takeIf { it.isSsoSessionExists && !it.isSsoSessionLoading } }
        assertTrue(state.isReloadNeeded)
        viewModel.onReload()
        // Waits for onReload to clear the flag before the maintenance check.
        onMain { viewModel.viewState.value.takeIf { !it.isReloadNeeded } }
        assertFalse(viewModel.viewState.value.isMaintenance)
    }

    @Test
    fun downloadIsRequestedWithTheCookieUnderTheAttachedNameOrTheUrlsName() {
        // The cookie is set for the host that the download URLs use, so each request should carry
        // it.
        CookieManager.getInstance().setCookie("https://webmail.example/", "sid=abc")
        // The launcher throws if launch is called, so the test fails if the view model asks for a
        // storage permission.
        val launcher = object : ActivityResultLauncher<String>() {
            override val contract = ActivityResultContracts.RequestPermission()
            override fun launch(input: String, options: ActivityOptionsCompat?) = error("no permission is asked from Android 10 on")
            override fun unregister() {}
        }
        // The shadow exposes the requests that were handed to DownloadManager.
        val downloads = shadowOf(app.context.getSystemService(DownloadManager::class.java))
        // The file name comes from the URL-encoded attach query parameter, which is expected to
        // decode to the title checked below.
        viewModel.onDownloadFile("https://webmail.example/mailer/download?attach=%E8%AB%8B%E6%B1%82.pdf", launcher)
        // Waits until the first request has been enqueued, then reads it through its own shadow.
        val attached = shadowOf(onMain { downloads.takeIf { it.requestCount == 1 } }.getRequest(0))
        assertEquals("請求.pdf", attached.title)
        // The header is named "cookie" in lower case; single fails on zero headers or on more than
        // one.
        assertEquals("sid=abc", attached.requestHeaders.single { it.first == "cookie" }.second)
        // The destination is the public Downloads directory under the same file name.
        assertTrue(attached.destination.toString().endsWith("${Environment.DIRECTORY_DOWNLOADS}/請求.pdf"))

        // Without an attach parameter, the name is expected to be the URL's last path segment.
        viewModel.onDownloadFile("https://webmail.example/files/report.pdf", launcher)
        // The second download becomes request index 1 once the count reaches 2.
        assertEquals("report.pdf", shadowOf(onMain { downloads.takeIf { it.requestCount == 2 } }.getRequest(1)).title)
    }
}
