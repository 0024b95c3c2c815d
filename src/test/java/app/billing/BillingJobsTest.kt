/*
 * Builds a BillingViewModel over TabsFixture's login, tokens, features, analytics and scope, with
 * a BillingPageSourceHolder whose delegate is a BillingRepositoryImpl calling the fixture's
 * server. Tests drive the view model, then poll tabs.until on the server's request log, the
 * tracked events or the server's read flags, because the work runs asynchronously in the fixture's
 * scope.
 */
package app.billing

import android.app.Application
import app.TabsFixture
import app.home.refetch.GetAnnouncementUsecaseImpl
import app.home.refetch.BillingPageSourceHolder
import app.model.AnnouncementType
import app.model.Billing
import app.model.LoadState
import app.remote.BillingRemoteDataSource
import app.repository.BillingRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The billing tab's view model over the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingJobsTest {
    private val tabs = TabsFixture()

    @After
    fun stop() = tabs.close()

    /**
     * Logs in first so the repository has a token to send. The holder's delegate is set before the
     * view model is built, so every fetch goes through the real repository.
     */
    private fun viewModel(account: String, password: String): BillingViewModel {
        tabs.login(account, password)
        val pages = BillingPageSourceHolder()
        pages.delegate = BillingRepositoryImpl(BillingRemoteDataSource(tabs.remote.niftyApi), tabs.tokens, tabs.scope)
        return BillingViewModel(tabs.count, pages, tabs.features, tabs.rental, tabs.tokens, tabs.analytics, tabs.scope,
            GetAnnouncementUsecaseImpl(tabs.global, tabs.individual))
    }

    /**
     * Waits until the state is both Exists and no longer refreshing, so the returned list is the
     * settled result of this fetch. The cast throws if the state is anything else.
     */
    private fun BillingViewModel.fetched(): List<Billing> {
        fetch()
        tabs.until { uiState.value.billingData is LoadState.Exists && !uiState.value.isRefreshing }
        return (uiState.value.billingData as LoadState.Exists).value
    }

    @Test
    fun threeMonthsAreListedNewestFirstWithTheirTotals() {
        val bills = viewModel("abc12345", "Pass-1234").fetched()
        // Each request log line carries the method, the path with period=3 and the response
        // status.
        assertTrue(tabs.requests.any { it.startsWith("GET /api/billing?period=3 -> 200") })
        assertEquals(listOf(3, 2, 1), bills.map { it.month })
        // The newest month's total is the sum of its amount without tax and its tax.
        assertEquals(5280L, bills[0].amountsWithoutTaxYen + bills[0].taxYen)
        // The oldest of the three months has no bill.
        assertFalse(bills[2].exists)
    }

    @Test
    fun anAccountWithoutABillHasNoExistingItem() {
        assertTrue(viewModel("def23456", "Pass-5678").fetched().none { it.exists })
    }

    @Test
    fun aTappedPushIsTrackedAndItsAnnouncementMarkedRead() {
        val vm = viewModel("abc12345", "Pass-1234")
        vm.sendTappedPush("g-1")
        vm.sendSetRead("g-1", AnnouncementType.GLOBAL)
        // The server's read flag and the tracked push event both arrive later, so the test polls
        // until both hold.
        tabs.until { tabs.server.isRead("abc12345", "g-1") && "push:g-1" in tabs.tracked }
    }

    @Test
    fun pullToRefreshIsTrackedAndRefetches() {
        val vm = viewModel("abc12345", "Pass-1234")
        vm.fetched()
        vm.refresh()
        // Two requests with period=3, the first from fetched() and the second from refresh(), show
        // that the pull refetched.
        tabs.until { "pull" in tabs.tracked && tabs.requests.count { it.startsWith("GET /api/billing?period=3") } == 2 }
    }
}
