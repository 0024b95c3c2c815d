/*
 * Drives SupportViewModel using TabsFixture, which supplies the token repository, remote API,
 * scope, analytics, request log and waiting helper. The SSO repository is wrapped in
 * RefetchSsoRepository with a WebCookieStore, so a created session is expected to land in
 * Android's CookieManager. The test then counts POST /api/sessions requests to show that a second
 * refresh reuses the session.
 */
package app.support

import android.app.Application
import android.webkit.CookieManager
import app.TabsFixture
import app.home.refetch.RefetchSsoRepository
import app.remote.SsoSessionDataSourceRemoteImpl
import app.repository.SsoSessionRepositoryImpl
import app.repository.WebCookieStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The support tab's view model over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportJobsTest {
    private val tabs = TabsFixture()

    @After
    fun stop() = tabs.close()

    @Test
    fun theSessionIsMadeOnceAndItsCookieReachesTheWebView() {
        // Logs in before the SSO repository is built, because session creation uses the token
        // repository.
        tabs.login("abc12345", "Pass-1234")
        val sso = RefetchSsoRepository(SsoSessionRepositoryImpl(SsoSessionDataSourceRemoteImpl(tabs.remote.authApi), tabs.tokens, tabs.scope), WebCookieStore())
        val vm = SupportViewModel(tabs.count, sso, tabs.features, tabs.rental, tabs.tokens, tabs.analytics, tabs.scope)
        vm.initialize()
        // All three parts must hold together: a session exists, a reload is needed, and loading
        // has ended.
        tabs.until { vm.uiState.value.isSsoSessionExists && vm.uiState.value.isReloadNeeded && !vm.uiState.value.isSsoSessionLoading }
        assertTrue(CookieManager.getInstance().getCookie("https://sso.portal.example/").startsWith("sessionId="))
        // reload and refresh run back to back. The wait that follows needs both isReloadNeeded
        // again and a "pull" event, so it passes only after refresh has run.
        vm.reload()
        // A valid session is reused: the second refresh asks the server for nothing.
        vm.refresh()
        tabs.until { vm.uiState.value.isReloadNeeded && "pull" in tabs.tracked }
        // Exactly one POST is allowed, and it came from initialize.
        assertEquals(1, tabs.requests.count { it.startsWith("POST /api/sessions") })
    }
}
