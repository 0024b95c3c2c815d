/*
 * Builds a PointViewModel over a TabsFixture logged in as a given account, with a real
 * PointRepositoryImpl reading from the fixture's remote API. The tests then check what the view
 * state and the messages show. Each test calls viewModel first, which sets tabs, and stop closes
 * the fixture afterwards. The helper refreshed calls refresh and polls through tabs.until until
 * the point state settles.
 */
package app.point

import android.app.Application
import app.TabsFixture
import app.home.refetch.PointRepositoryHolder
import app.model.LoadState
import app.message.Message
import app.model.Point
import app.remote.PointDataSourceRemoteImpl
import app.repository.PointRepositoryImpl
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.time.OffsetDateTime

/** The point tab's view model over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PointJobsTest {
    /**
     * Set by viewModel; every test must call it before stop runs, or the lateinit access throws.
     */
    private lateinit var tabs: TabsFixture

    @After
    fun stop() = tabs.close()

    /**
     * data lets a test serve an edited copy of the stub file; login runs before the repository and
     * the view model are built.
     */
    private fun viewModel(account: String, password: String, data: File = File("stubs/stub-data.json")): PointViewModel {
        tabs = TabsFixture(data)
        tabs.login(account, password)
        val points = PointRepositoryImpl(PointDataSourceRemoteImpl(tabs.remote.niftyApi), tabs.tokens, tabs.scope)
        return PointViewModel(PointRepositoryHolder(points), tabs.count, tabs.features, tabs.rental, tabs.identity, tabs.tokens, tabs.analytics, tabs.scope)
    }

    private fun PointViewModel.refreshed(): LoadState<Point?> {
        refresh()
        // Waits until the point is loaded or under maintenance and the loading flag has dropped;
        // an Empty state or a load that never ends keeps it waiting.
        tabs.until { viewState.value.point.let { it is LoadState.Exists || it is LoadState.Maintenance } && !viewState.value.isLoading }
        return viewState.value.point
    }

    @Test
    fun theBalanceComesWithItsExpiry() {
        val point = (viewModel("abc12345", "Pass-1234").refreshed() as LoadState.Exists).value!!
        assertEquals(1200L, point.points)
        assertEquals(OffsetDateTime.parse("2027-03-31T23:59:59+09:00").toInstant(), point.expiresAt.toInstant())
        assertTrue(point.isActive)
    }

    @Test
    fun aUserWithoutPointsHasNotStarted() {
        // A logged-in user with no points still gets Exists, holding null.
        assertNull((viewModel("def23456", "Pass-5678").refreshed() as LoadState.Exists).value)
    }

    @Test
    fun maintenanceShowsInTheCardWithoutAMessageOrDialog() {
        val data = File.createTempFile("stub-data", ".json").apply {
            // Sets pointMaintenance to true in a temp copy; the replaced text must match the stub
            // file exactly, or nothing changes.
            writeText(File("stubs/stub-data.json").readText().replace("\"pointMaintenance\": false", "\"pointMaintenance\": true"))
        }
        val vm = viewModel("abc12345", "Pass-1234", data)
        val messages = mutableListOf<Message>()
        // Collects from before the refresh, so any message raised during the refresh would land in
        // the list.
        tabs.scope.launch { vm.messages.collect { messages += it } }
        assertEquals(LoadState.Maintenance, vm.refreshed())
        // Maintenance shows only in the point state; the screen-wide isUnderMaintenance flag stays
        // false.
        assertFalse(vm.viewState.value.isUnderMaintenance)
        assertTrue(messages.isEmpty())
        data.delete()
    }

    @Test
    fun logoutFromTheTabRevokesTheToken() {
        val vm = viewModel("abc12345", "Pass-1234")
        vm.showLogoutDialog()
        tabs.until { vm.viewState.value.showLogoutDialog }
        vm.logout()
        // Waits until the token is cleared and the dialog closed, then looks in the server's
        // request log for a revoke call answered with 200.
        tabs.until { tabs.tokens.getTokenState().value == null && !vm.viewState.value.showLogoutDialog }
        assertTrue(tabs.requests.any { it.startsWith("POST /api/authentications/revoke -> 200") })
    }
}
